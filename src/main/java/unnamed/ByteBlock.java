package unnamed;

/**
 * The bytes of one file read by AssetLoader. data is null when the file was missing or could not
 * be read; length counts the file's bytes (data may hold one more, a 0, when a terminator was
 * asked for).
 */
public final class ByteBlock {
    public byte[] data;
    public int length;

    /**
     * Drops the bytes, so a block that was handed on can be kept without holding the file.
     */
    public final void release() {
        data = null;
        length = 0;
    }
}
