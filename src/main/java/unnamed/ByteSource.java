package unnamed;

/**
 * Subclasses must return their whole content as a single byte array.
 */
public abstract class ByteSource extends BaseSource {
    public abstract byte[] bytes();

    /** The unread content: one segment over bytes(), made on first use; reads through it consume it. */
    public BufferData buffer;

    public BufferData getBuffer() {
        if (this.buffer == null) {
            byte[] data = bytes();
            this.buffer = new BufferData();
            this.buffer.head = new BufferSegment(data, 0, data.length);
            this.buffer.size = data.length;
        }
        return this.buffer;
    }
}
