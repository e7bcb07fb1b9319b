// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class ConfigHelper {
    public static void applyToView(java.lang.Object arg0, java.lang.Object arg1, java.lang.Object arg2) {
    }
}
