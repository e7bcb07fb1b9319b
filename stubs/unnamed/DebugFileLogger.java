// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class DebugFileLogger {
    public static java.util.ArrayList records;
    public DebugFileLogger(java.io.File arg0, String arg1, long arg2, java.util.concurrent.ExecutorService arg3, boolean arg4) {
    }
}
