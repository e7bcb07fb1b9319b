// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// The cancel handler of a view-size request: it names the pre-draw listener and the observer it was added to.
package unnamed;

import android.view.ViewTreeObserver;

public class ListenerRemover {
    public final ViewDrawAwaiter owner;
    public final ViewTreeObserver observer;
    public final SizePreDrawListener listener;

    public ListenerRemover(ViewDrawAwaiter owner, ViewTreeObserver observer, SizePreDrawListener listener) {
        this.owner = owner;
        this.observer = observer;
        this.listener = listener;
    }
}
