/*
 * Immutable value holding a batch key, an item list and an optional metadata byte array. equals
 * compares all three, with metadata compared by content, and hashCode mixes the same three fields.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class BatchData {
    public final BatchKey batchId;
    public final List items;
    public final byte[] metadata;

    public BatchData(final BatchKey batchId, final List items, final byte[] metadata) {
        // Fails with NullPointerException on null items; batchId and metadata are not checked
        // here.
        items.getClass();
        this.batchId = batchId;
        this.items = items;
        this.metadata = metadata;
    }

    @Override
    public final boolean equals(final Object object) {
        if (object == this) return true;

        // Requires the exact class rather than instanceof, so a null argument or any other type
        // gives false.
        if (!BatchData.class.equals((object != null) ? object.getClass() : null)) return false;
        object.getClass();

        final BatchData batchData = (BatchData) object;
        if (!this.batchId.equals(batchData.batchId)) return false;
        if (!Equality.areEqual(this.items, batchData.items)) return false;
        final byte[] metadata1 = batchData.metadata;
        final byte[] metadata2 = this.metadata;
        // Two null arrays count as equal, but a null and a non-null array do not.
        if (metadata2 != null) return (metadata1 != null) && Arrays.equals(metadata2, metadata1);
        return metadata1 == null;
    }

    @Override
    public final int hashCode() {
        // Hashes the key's value field rather than calling the key's own hashCode.
        final int hashCode = this.batchId.value.hashCode();
        final int f = MathUtil3.hashStep(hashCode * 31, 31, this.items);
        final byte[] metadata = this.metadata;
        int hashCode2;
        if (metadata != null) {
            hashCode2 = Arrays.hashCode(metadata);
        } else {
            // Null metadata adds 0, matching equals, which treats two null arrays as equal.
            hashCode2 = 0;
        }
        return f + hashCode2;
    }

    @Override
    public final String toString() {
        // Arrays.toString renders a null array as "null", so toString never fails on missing
        // metadata.
        final String string = Arrays.toString(this.metadata);
        final StringBuilder sb = new StringBuilder();
        sb.append("BatchData(id=");
        sb.append(this.batchId);
        sb.append(", data=");
        sb.append(this.items);
        sb.append(", metadata=");
        return Interpolator.concat(sb, string, ")");
    }
}
