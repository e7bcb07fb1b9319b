// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class Strings {
    public static java.lang.Object replace(java.lang.String arg0, java.lang.String arg1, java.lang.String arg2, boolean arg3) {
        return null;
    }
}
