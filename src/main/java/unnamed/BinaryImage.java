/*
 * Immutable value type describing a binary image by base address, size, name and optional uuid;
 * equals and hashCode cover all four fields, so equal images hash alike and can act as map or set
 * keys.
 */
package unnamed;

public final class BinaryImage extends ImageInfo {
    public BinaryImage(String aName, String aUuid, long aBaseAddress, long aSize) {
        baseAddress = aBaseAddress;
        size = aSize;
        name = aName;
        uuid = aUuid;
    }

    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof ImageInfo) {
            final BinaryImage other = (BinaryImage) (ImageInfo) o;
            return this.baseAddress == other.baseAddress
                    && this.size == other.size
                    && this.name.equals(other.name)
                    && (this.uuid == null ? other.uuid == null : this.uuid.equals(other.uuid));
        }
        return false;
    }

    @Override
    public int hashCode() {
        final int prime = 1000003;
        int hash = 1;
        // Each long is folded to an int by XORing its high 32 bits into its low ones, then mixed
        // in with the prime 1000003; a null uuid contributes 0, while name must be non-null for
        // both equals and hashCode.
        hash = hash * prime ^ (int) (this.baseAddress ^ this.baseAddress >>> 32);
        hash = hash * prime ^ (int) (this.size >>> 32 ^ this.size);
        hash = hash * prime ^ this.name.hashCode();
        hash = hash * prime ^ (this.uuid == null ? 0 : this.uuid.hashCode());
        return hash;
    }

    @Override
    public String toString() {
        return "BinaryImage{baseAddress=" + this.baseAddress + ", size=" + this.size + ", name=" + this.name + ", uuid="
                + this.uuid + "}";
    }
}
