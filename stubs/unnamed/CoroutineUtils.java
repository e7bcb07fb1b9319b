// Stand-in for kotlin's intrinsics.intercepted (renamed into unnamed): this stand-in has no dispatcher, so the
// continuation is its own interception.
package unnamed;

public final class CoroutineUtils {
    public static Object intercept(Object continuation) {
        return continuation;
    }

    public static CoroutineScope createScope(Object context) {
        return new CoroutineScope() {
        };
    }
}
