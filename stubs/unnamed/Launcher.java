// Stand-in for kotlinx.coroutines' launch builder (renamed into unnamed): no dispatcher runs here, so the block is
// not started.
package unnamed;

public final class Launcher {
    public static Object launch(CoroutineScope scope, Object context, Object start, Object block, int defaultsMask) {
        return null;
    }
}
