/*
 * Runnable that, when run, calls MaxAdViewImpl.k on its ad view for action 0 and MaxAdViewImpl.o
 * for any other action.
 */
package unnamed;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;

public final class AdViewRunnable implements Runnable {
    public final int action;
    public final MaxAdViewImpl adView;

    public AdViewRunnable(MaxAdViewImpl maxAdViewImpl, int action) {
        this.action = action;
        this.adView = maxAdViewImpl;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                MaxAdViewImpl.k(this.adView);
                return;
            default:
                MaxAdViewImpl.o(this.adView);
                return;
        }
    }
}
