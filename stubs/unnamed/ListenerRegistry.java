// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class ListenerRegistry {
    public final java.util.ArrayList<ForegroundListener> listeners = new java.util.ArrayList<>();
    public android.content.Context context;

    public void register(android.content.Context context, ForegroundListener listener) {
        this.context = context;
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unregister(ForegroundListener listener) {
        listeners.remove(listener);
    }
}
