/*
 * InputStream with two modes: mode 0 reads from a BufferSource, and mode 1 forwards calls to
 * another BufferInputStream. In mode 0, a read first checks whether the source is closed, refills
 * an exhausted buffer through a FillBufferTask and then copies bytes out of the buffer. It returns
 * -1 once the source is closed.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class BufferInputStream extends InputStream {
    public final Object source;
    public final int mode;

    @Override // java.io.InputStream
    public int available() throws IOException {
        // Only mode 1 forwards; mode 0 falls back to InputStream's default, which returns 0.
        switch (mode) {
            case 1:
                return ((BufferInputStream) source).available();
            default:
                return super.available();
        }
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        int currentMode = mode;
        Object target = source;
        switch (currentMode) {
            case 0:
                SourceCloser.close((BufferSource) target);
                return;
            default:
                // In the delegating mode, this stream's own close runs first and then the wrapped
                // stream is closed.
                super.close();
                ((BufferInputStream) target).close();
                return;
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] bytes, int offset, int length) {
        int currentMode = mode;
        Object target = source;
        // Rejects a null array up front with NullPointerException, before any mode check.
        bytes.getClass();
        switch (currentMode) {
            case 0:
                BufferSource bufferSource = (BufferSource) target;
                if (!bufferSource.isClosed()) {
                    if (bufferSource.getBuffer().exhausted()) {
                        // An exhausted buffer is refilled through Assertions.runBlocking before
                        // the copy below.
                        Assertions.runBlocking(new FillBufferTask(bufferSource, null, 1));
                    }
                    BufferData bufferData = bufferSource.getBuffer();
                    bufferData.getClass();
                    // The copy is capped by the bytes now buffered: with 3 bytes buffered and
                    // length 10, min is 3 and bytes[offset..offset+3) are filled.
                    int min = Math.min((int) bufferData.size, length);
                    int count = bufferSource.getBuffer().readInto(offset, min + offset, bytes);
                    // A negative count means nothing was copied; an open source then gives 0, and
                    // a closed one falls through to -1 (end of stream).
                    if (count >= 0) {
                        return count;
                    }
                    if (!bufferSource.isClosed()) {
                        return 0;
                    }
                }
                return -1;
            default:
                return ((BufferInputStream) target).read(bytes, offset, length);
        }
    }

    @Override // java.io.InputStream
    public final int read() {
        int currentMode = mode;
        Object target = source;
        switch (currentMode) {
            case 0:
                BufferSource bufferSource = (BufferSource) target;
                if (!bufferSource.isClosed()) {
                    if (bufferSource.getBuffer().exhausted()) {
                        Assertions.runBlocking(new FillBufferTask(bufferSource, null, 1));
                    }
                    // Checked again after the refill, since the source can be closed by then.
                    if (!bufferSource.isClosed()) {
                        // Masking with 255 maps the signed byte to 0..255, so a byte of -1 returns
                        // 255 and -1 stays reserved for end of stream.
                        return bufferSource.getBuffer().readByte() & 255;
                    }
                }
                return -1;
            default:
                return ((BufferInputStream) target).read();
        }
    }

    public BufferInputStream(Object source, int mode) {
        this.mode = mode;
        this.source = source;
    }
}
