package unnamed;

/**
 * Encoder for the "clientMetrics" field; encode throws for every input, null included.
 */
public final class ClientMetricsWriter implements PayloadEncoder {
    public static final ClientMetricsWriter INSTANCE = new ClientMetricsWriter();

    static {
        EncoderField.of("clientMetrics");
    }

    @Override
    public final void encode(Object object, Object context) {
        // Null input fails first; any other value is rejected
        object.getClass();
        throw new ClassCastException();
    }
}
