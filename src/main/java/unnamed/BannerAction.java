package unnamed;

/**
 * A banner step that must run on the UI thread: 0 loads the banner, 1 shows it (the view becomes
 * visible), 2 hides it (the view is gone and holds still).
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
            default:
                ctrl.adView.setVisibility(8);
                ctrl.adView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
                ctrl.adView.stopAutoRefresh();
                return;
        }
    }
}
