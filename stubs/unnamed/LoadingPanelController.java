// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Helpshift: the loading panel window over an activity.
package unnamed;

public final class LoadingPanelController {
    public Object activity;
    public Object view;
    public Object windowManager;

    public void hide() {
        if (view != null && windowManager != null) {
            ((android.view.WindowManager) windowManager).removeView((android.view.View) view);
        }
        view = null;
    }
}
