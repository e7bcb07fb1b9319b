// Stand-in for the Firebase encoders' ObjectEncoder (renamed into unnamed, not served): the fragments override
// either name; each forwards to the other, so both reach the one the encoder implements.
package unnamed;

import java.io.IOException;

public interface ObjectEncoder {
    default void encode(Object value, Object context) throws IOException { a(value, context); }

    default void a(Object value, Object context) throws IOException { encode(value, context); }
}
