package unnamed;

import android.widget.RelativeLayout;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

/**
 * A banner step that must run on the UI thread: 0 loads the banner, 1 shows it (the view becomes
 * visible and its height is the game's bannerHeight), 2 hides it (the view is gone and holds
 * still, bannerHeight 0), 3 places the view in the activity's layout (its RelativeLayout root,
 * where the view's own rules pin it to the bottom).
 */
public final class BannerAction implements Runnable {
    public final MaxBannerAdListener ctrl;
    public final int action;

    public BannerAction(MaxBannerAdListener ctrl, int action) {
        this.ctrl = ctrl;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                ctrl.requestBannerAd();
                return;
            case 1:
                ctrl.adView.setVisibility(0);
                setBannerHeight(ctrl.adView.getLayoutParams().height);
                return;
            case 3:
                ((RelativeLayout) RENRIRIO_Android_Main.activeInstance.glSurface.getParent()).addView(ctrl.adView);
                return;
            default:
                ctrl.adView.setVisibility(8);
                ctrl.adView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
                ctrl.adView.stopAutoRefresh();
                setBannerHeight(0);
                return;
        }
    }

    /** The game leaves the banner's height free at the bottom; the next frame lays out again, as after a surface change. */
    private static void setBannerHeight(int height) {
        RENRIRIO_Android_Main.game.bannerHeight = height;
        RENRIRIO_Android_Main.activeInstance.started = true;
    }
}
