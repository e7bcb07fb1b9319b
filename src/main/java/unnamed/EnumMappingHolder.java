package unnamed;

/**
 * Maps enum ordinals to the case numbers of a switch.
 */
public abstract class EnumMappingHolder {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to the enum's value count; ordinals left unset stay 0, which matches no case.
        int[] iArr = new int[EnumOrdinals.values(2).length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
