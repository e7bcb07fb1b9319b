// Stand-in for kotlinx-io's Segment (renamed into unnamed): a byte array with its unread range [pos, limit).
package unnamed;

public final class BufferSegment {
    public final byte[] data;
    public int pos;
    public int limit;
    public BufferSegment next;

    public BufferSegment(byte[] data, int pos, int limit) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
    }

    public int size() {
        return this.limit - this.pos;
    }
}
