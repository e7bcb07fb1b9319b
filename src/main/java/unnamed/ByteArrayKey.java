/*
 * Key built from a name, a byte array and an EventType; equality and hashing compare the array by
 * content, so two keys made from separate arrays holding the same bytes are equal.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayKey extends BackendContext {
    public final String name;
    public final byte[] bytes;
    public final EventType extra;

    public ByteArrayKey(String aName, byte[] aBytes, EventType aExtra) {
        this.name = aName;
        this.bytes = aBytes;
        this.extra = aExtra;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof BackendContext) {
            final BackendContext other = (BackendContext) o;
            final ByteArrayKey key = (ByteArrayKey) other;
            return this.name.equals(key.name)
                    && (other instanceof ByteArrayKey
                            ? Arrays.equals(this.bytes, ((ByteArrayKey) other).bytes)
                            : Arrays.equals(this.bytes, key.bytes))
                    && this.extra.equals(key.extra);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR scheme over name, array content hash and
        // extra; Arrays.hashCode maps a null array to 0.
        return ((1 * 1000003 ^ this.name.hashCode()) * 1000003 ^ Arrays.hashCode(this.bytes)) * 1000003
                ^ this.extra.hashCode();
    }
}
