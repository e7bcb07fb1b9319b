// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public abstract class BaseContext {
    /** A read-only copy of a multi-value builder's lists. */
    public static ReadOnlyMultiMap readOnlyView(MultiValueStore store) {
        return new ReadOnlyMultiMap((java.util.Map) store.target) {
            public java.util.Set keys() {
                return values.keySet();
            }
        };
    }
    public static FlowSource createState(Object arg0) {
        return null;
    }

    /** The finished set of a set builder. */
    public static java.util.Set build(SetBuilder builder) {
        return builder;
    }
}
