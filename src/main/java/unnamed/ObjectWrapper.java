package unnamed;

/**
 * Wraps an object.
 */
public final class ObjectWrapper extends AbstractBridgeHandler {

    /**
     * Constructs an instance wrapping the given object.
     *
     * @param data The object to wrap.
     */
    public ObjectWrapper(Object data) {
        // All state is held by the superclass; nothing is added here.
        super(data);
    }
}
