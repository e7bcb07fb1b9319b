package unnamed;

/**
 * Subclasses must return their whole content as a single byte array.
 */
public abstract class ByteSource extends BaseSource {
    public abstract byte[] bytes();
}
