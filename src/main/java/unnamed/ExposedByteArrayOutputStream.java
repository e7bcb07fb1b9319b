/*
 * Exposes the stream's internal buffer without copying it; bytes past the stream's count are
 * unused capacity.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class ExposedByteArrayOutputStream extends ByteArrayOutputStream {
    public final byte[] getBuffer() {
        byte[] bArr = this.buf;
        bArr.getClass();
        return bArr;
    }

    public ExposedByteArrayOutputStream(int i) {
        super(i);
    }
}
