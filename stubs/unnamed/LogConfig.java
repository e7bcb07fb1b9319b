// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Datadog: the lowest Log priority its internal logger prints (warnings and errors).
package unnamed;

public final class LogConfig {
    public static int minLevel = android.util.Log.WARN;
}
