// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class DiskCacheBase {
    public java.lang.Object close() {
        return null;
    }
    public java.lang.Object getCallback() {
        return null;
    }
    public java.lang.Object getSource() {
        return null;
    }
}
