// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class LogUtil {
    public static void error(String arg0, String arg1, Object arg2) {
    }
    public static void debug(String arg0, String arg1) {
    }
}
