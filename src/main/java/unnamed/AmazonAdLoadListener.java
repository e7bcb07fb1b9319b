/*
 * Passes an Amazon bid outcome on to a MAX banner controller, whether or not the game has an
 * analytics store to record it.
 */
package unnamed;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

/**
 * Amazon bid callback for a banner: the outcome is reported, handed to the banner view and
 * followed by the banner's MAX load. retryCount records it (2 bid won, 3 bid failed).
 */
public final class AmazonAdLoadListener implements DTBAdCallback {
    public final MaxBannerAdListener ctrl;

    public AmazonAdLoadListener(MaxBannerAdListener ctrl) {
        this.ctrl = ctrl;
    }

    @Override
    public final void onFailure(AdError error) {
        // Without an analytics store only the event is skipped; the banner still loads below.
        if (RENRIRIO_Android_Main.game.analytics != null) {
            AnalyticsEvent event = MathUtil4.createEvent("ad:load:failed:network", "network_name", "amazon", "ad_type", "banner");
            // putLong takes the value first; the error code's enum position is sent as the number.
            event.putLong(error.getCode().ordinal(), "error_code");
            event.send();
        }
        ctrl.retryCount = 3;
        // Attached to the view before requestBannerAd, so the MAX load that follows carries the
        // error.
        ctrl.adView.setLocalExtraParameter("amazon_ad_error", error);
        ctrl.failReason = "init_app";
        ctrl.requestBannerAd();
    }

    @Override
    public final void onSuccess(DTBAdResponse response) {
        if (RENRIRIO_Android_Main.game.analytics != null) {
            AnalyticsEvent event = MathUtil4.createEvent("ad:load:completed:network", "network_name", "amazon", "ad_type", "banner");
            // "{}" is what buildAdsParams gives when there is no ad, and no MAX ad exists yet at
            // this point.
            event.putString("ads_params", "{}");
            event.send();
        }
        ctrl.retryCount = 2;
        // As with the error, the response is on the view before requestBannerAd starts the MAX
        // load.
        ctrl.adView.setLocalExtraParameter("amazon_ad_response", response);
        ctrl.failReason = "init_app";
        ctrl.requestBannerAd();
    }
}
