// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class SizePreDrawListener {
    public SizePreDrawListener(unnamed.ViewDrawAwaiter arg0, android.view.ViewTreeObserver arg1, unnamed.Releasable arg2) {
    }
}
