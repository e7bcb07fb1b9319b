/*
 * Wraps a byte array as a ByteSource that reports the array's length and a content type, falling
 * back to ContentTypes.DEFAULT when none is given.
 */
package unnamed;

public final class ByteContent extends ByteSource {

    public final Object data;
    public final ContentType contentType;
    public final long contentLength;

    /**
     * Creates new instance.
     */
    public ByteContent(ContentType contentType, Object data) {
        this.data = data;

        ContentType contentType2 = contentType != null ? contentType : ContentTypes.DEFAULT;
        this.contentType = contentType2;
        // Data must be a byte array: anything else throws ClassCastException and null throws
        // NullPointerException, and the length is fixed here.
        this.contentLength = ((byte[]) data).length;
    }

    @Override
    public final Long getContentLength() {
        return Long.valueOf(this.contentLength);
    }

    @Override
    public final ContentType getContentType() {
        return this.contentType;
    }

    @Override
    public final byte[] bytes() {
        // Returns the stored array reference itself, so changes made by a caller show up in this
        // content.
        return (byte[]) this.data;
    }
}
