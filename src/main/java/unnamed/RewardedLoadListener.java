/*
 * Relays an Amazon bid for the rewarded ad into the MAX load. Either outcome sends an analytics
 * event while analytics is on. It then records the result in amazonState and attaches the error or
 * the response to the MAX ad as a local extra. Finally it starts a normal load with the reason
 * init_app.
 */
package unnamed;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

/**
 * Amazon bid callback for a rewarded ad (like AmazonInterstitialCallback): the outcome is
 * reported, handed to the MAX ad and followed by its load. amazonState -1 makes it a no-op.
 */
public final class RewardedLoadListener implements DTBAdCallback {
    public final RewardedController controller;

    public RewardedLoadListener(RewardedController controller) {
        this.controller = controller;
    }

    @Override
    public final void onFailure(AdError error) {
        // State -1 drops the callback with no event, no state change and no load.
        if (controller.amazonState == -1) {
            return;
        }
        if (RENRIRIO_Android_Main.game.analytics != null) {
            AnalyticsEvent event = MathUtil4.createEvent("ad:load:failed:network", "network_name", "amazon", "ad_type", "rewarded");
            event.putLong(error.getCode().ordinal(), "error_code");
            event.send();
        }
        controller.amazonState = 3;
        // The MAX ad still loads after a failed bid; the error travels with it as a local extra.
        controller.rewardedAd.setLocalExtraParameter("amazon_ad_error", error);
        controller.requestReason = "init_app";
        controller.load(false);
    }

    @Override
    public final void onSuccess(DTBAdResponse response) {
        if (controller.amazonState == -1) {
            return;
        }
        if (RENRIRIO_Android_Main.game.analytics != null) {
            AnalyticsEvent event = MathUtil4.createEvent("ad:load:completed:network", "network_name", "amazon", "ad_type", "rewarded");
            event.putString("ads_params", "{}");
            event.send();
        }
        controller.amazonState = 2;
        // The winning bid is attached before load(false) so that the load request can carry it.
        controller.rewardedAd.setLocalExtraParameter("amazon_ad_response", response);
        controller.requestReason = "init_app";
        controller.load(false);
    }
}
