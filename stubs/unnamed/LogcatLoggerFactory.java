// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Datadog: makes the handler of its internal logcat logger (printLog writes with Log.println itself).
package unnamed;

public final class LogcatLoggerFactory implements Action2 {
    public static final LogcatLoggerFactory DEFAULT = new LogcatLoggerFactory();

    @Override
    public Object invoke() {
        return CompareResult.EQUAL;
    }
}
