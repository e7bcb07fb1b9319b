/*
 * Receives the Amazon bid result for an interstitial and, whether it succeeds or fails, starts the
 * controller's interstitial load. Each callback sends an analytics event when analytics is
 * available and stores an outcome code in the controller's failureCount2. It then attaches the
 * Amazon error or response to the ad as a local extra parameter, sets requestReason to init_app
 * and calls loadAd(false).
 */
package unnamed;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

public final class AmazonInterstitialCallback implements DTBAdCallback {
   public final AppLovinInterstitialController controller;

   public AmazonInterstitialCallback(AppLovinInterstitialController controller) {
      this.controller = controller;
   }

   @Override
   public final void onFailure(AdError error) {
      AppLovinInterstitialController controller = this.controller;
      // A failureCount2 of -1 makes both callbacks return at once, with no analytics event and no
      // load.
      if (controller.failureCount2 == -1) {
         return;
      } else {
         AdError.ErrorCode code = error.getCode();
         error.getMessage();
         int ordinal = code.ordinal();
         // Analytics is optional; when present, the error code's enum ordinal is logged as
         // error_code.
         if (RENRIRIO_Android_Main.game.analytics != null) {
            AnalyticsEvent event = MathUtil4.createEvent("ad:load:failed:network", "network_name", "amazon", "ad_type", "interstitial");
            event.putLong(ordinal, "error_code");
            event.send();
         }

         // A failure stores 3 and hands the AdError to the ad under amazon_ad_error; success below
         // stores 2 and the bid response instead.
         controller.failureCount2 = 3;
         controller.interstitialAd.setLocalExtraParameter("amazon_ad_error", error);
         controller.requestReason = "init_app";
         controller.loadAd(false);
      }
   }

   @Override
   public final void onSuccess(DTBAdResponse response) {
      AppLovinInterstitialController controller = this.controller;
      if (controller.failureCount2 == -1) {
         return;
      } else {
         if (RENRIRIO_Android_Main.game.analytics != null) {
            AnalyticsEvent event = MathUtil4.createEvent("ad:load:completed:network", "network_name", "amazon", "ad_type", "interstitial");
            event.putString("ads_params", "{}");
            event.send();
         }

         controller.failureCount2 = 2;
         controller.interstitialAd.setLocalExtraParameter("amazon_ad_response", response);
         controller.requestReason = "init_app";
         controller.loadAd(false);
      }
   }
}
