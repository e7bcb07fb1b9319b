package unnamed;

import android.widget.RelativeLayout;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

/**
 * A banner step that must run on the UI thread: 0 loads the banner, 1 shows it (the view becomes
 * visible), 2 hides it (the view is gone and holds still), 3 places the view in the activity's
 * layout (its RelativeLayout root, where the view's own rules pin it to the bottom).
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
                return;
            case 3:
                ((RelativeLayout) RENRIRIO_Android_Main.activeInstance.glSurface.getParent()).addView(ctrl.adView);
                return;
            default:
                ctrl.adView.setVisibility(8);
                ctrl.adView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
                ctrl.adView.stopAutoRefresh();
                return;
        }
    }
}
