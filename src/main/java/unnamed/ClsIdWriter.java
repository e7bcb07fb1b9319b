package unnamed;

/**
 * Encoder for the "clsId" field; encode never completes normally.
 */
public final class ClsIdWriter implements PayloadEncoder {
    public static final ClsIdWriter INSTANCE = new ClsIdWriter();

    static {
        EncoderField.of("clsId");
    }

    @Override
    public final void encode(Object object, Object context) {
        // Null input fails first; any other value is rejected
        object.getClass();
        throw new ClassCastException();
    }
}
