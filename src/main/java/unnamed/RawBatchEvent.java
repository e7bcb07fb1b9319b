/*
 * Holds two byte arrays, data and metadata, as a value whose equality, hash and text form follow
 * array contents rather than identity. The arrays are stored as given, so changing them later
 * changes the results of equals and hashCode.
 */
package unnamed;

import java.util.Arrays;

public final class RawBatchEvent
{
    public static final byte[] EMPTY_BYTES = new byte[0];

    public final byte[] data;
    public final byte[] metadata;

        public RawBatchEvent(byte[] dataBytes, byte[] metadataBytes)
        {
            // Both arrays must be non-null; getClass throws NullPointerException otherwise.
            dataBytes.getClass();
            metadataBytes.getClass();

            this.data = dataBytes;
            this.metadata = metadataBytes;
        }

    @Override
    public final boolean equals(Object other)
    {
        if(this == other) { return true; }

        Class objClass = null;
        if(other != null)
        {
            objClass = other.getClass();
        }

        // An exact class match is required, and a null other yields a null class, which fails this
        // check before the cast.
        Class thisClass = RawBatchEvent.class;
        boolean sameClass = thisClass.equals(objClass);
        if(!sameClass) { return false; }

        other.getClass();
        RawBatchEvent otherEvent = (RawBatchEvent)other;

        byte[] thisData = this.data;
        byte[] otherData = otherEvent.data;
        sameClass = Arrays.equals(thisData, otherData);

        if(!sameClass) { return false; }

        thisData = this.metadata;
        otherData = otherEvent.metadata;
        sameClass = Arrays.equals(thisData, otherData);

        if(!sameClass) { return false; }

        return true;
    }

    @Override
    public final int hashCode()
    {
        byte[] byteData = this.data;
        int dataHash = Arrays.hashCode(byteData);
        // Standard 31-multiplier combination: two empty arrays each hash to 1, giving 31 * 1 + 1 =
        // 32, and equal contents always give equal hashes, as equals requires.
        dataHash *= 31;

        byte[] byteMetadata = this.metadata;
        int metadataHash = Arrays.hashCode(byteMetadata);
        dataHash += metadataHash;

        return dataHash;
    }

    @Override
    public final String toString()
    {
        String part1 = "RawBatchEvent(data=";

        byte[] byteData = this.data;
        String dataStr = Arrays.toString(byteData);
        String part2 = ", metadata=";

        byte[] byteMetadata = this.metadata;
        String metadataStr = Arrays.toString(byteMetadata);
        String part3 = ")";

        // With data {1, 2} and empty metadata this yields "RawBatchEvent(data=[1, 2],
        // metadata=[])".
        String result = ParamUtils.concatFive(part1, dataStr, part2, metadataStr, part3);
        return result;
    }
}
