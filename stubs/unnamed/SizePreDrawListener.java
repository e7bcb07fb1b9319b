// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// The pre-draw listener a view-size request adds; it lets every draw go ahead.
package unnamed;

import android.view.ViewTreeObserver;

public class SizePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ViewDrawAwaiter owner;
    public final ViewTreeObserver observer;
    public final Releasable continuation;

    public SizePreDrawListener(ViewDrawAwaiter owner, ViewTreeObserver observer, Releasable continuation) {
        this.owner = owner;
        this.observer = observer;
        this.continuation = continuation;
    }

    public boolean onPreDraw() {
        return true;
    }
}
