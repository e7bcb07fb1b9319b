// Stand-in for kotlin.UNINITIALIZED_VALUE (renamed into unnamed): the marker of a lazy value not yet computed.
package unnamed;

public final class UninitializedValue {
    public static final UninitializedValue INSTANCE = new UninitializedValue();
}
