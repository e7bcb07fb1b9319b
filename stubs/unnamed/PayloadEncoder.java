// Stand-in for a Firebase encoders' ObjectEncoder variant (renamed into unnamed, not served): only encode.
package unnamed;

public interface PayloadEncoder {
    void encode(Object value, Object context);
}
