// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public abstract class BaseContext {
    public static java.lang.Object readOnlyView(unnamed.MultiValueStore arg0) {
        return null;
    }
    public static unnamed.FlowSource createState(java.lang.Object arg0) {
        return null;
    }
}
