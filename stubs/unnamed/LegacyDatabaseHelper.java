// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class LegacyDatabaseHelper {
    public LegacyDatabaseHelper(java.lang.Object arg0, java.lang.String arg1, java.lang.Object arg2, int arg3, int arg4) {
    }
}
