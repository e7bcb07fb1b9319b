// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class KeyFormatter {
    public static java.lang.String format(java.lang.String arg0, boolean arg1) {
        return null;
    }
}
