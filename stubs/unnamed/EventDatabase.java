// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class EventDatabase {
    public unnamed.StoreConfig config;
    public static java.lang.Object joinIds(java.lang.Object arg0) {
        return null;
    }
    public java.lang.Object getDatabase() {
        return null;
    }
    public java.util.ArrayList loadEvents(java.lang.Object arg0, unnamed.ByteArrayKey arg1, java.lang.Object arg2) {
        return null;
    }
}
