// Stand-in for io.bidmachine.media3.common.util.a (BidMachine's renamed copy of Media3, not served here): only the members the fragments use.
package io.bidmachine.media3.common.util;

public class a {
    public static void b(boolean arg0) {
    }
    public static java.nio.FloatBuffer l(float[] arg0) {
        return null;
    }
    // Added for MoveHistory: checks a state.
    public static void i(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
