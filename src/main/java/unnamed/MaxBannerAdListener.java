/*
 * Drives one AppLovin MAX banner: requestBannerAd starts a load, and each SDK callback logs to
 * AdDebugLogger and, when game analytics exist, sends an "ad:*" event tagged with the request id
 * and the reason fields inherited from BannerAdState. A loaded banner is either held as a precache
 * (mode 0) with auto-refresh stopped, or treated as shown and given a show reason. Load outcomes
 * reach applyLoadResult only while state is 1, and expand or collapse toggles visibility. Each SDK
 * callback catches its own exceptions and reports them through logException instead of letting
 * them escape.
 */
package unnamed;

import android.os.SystemClock;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

public final class MaxBannerAdListener extends BannerAdState implements MaxAdViewAdListener, MaxAdRevenueListener {
    /**
     * Banner view that requestBannerAd loads and that a precache load pauses; it must be set
     * before requestBannerAd is called.
     */
    public MaxAdView adView;
    /**
     * Counts non-precache loads; zero marks the first one, which decides the show reason.
     */
    public int loadedCount;
    /**
     * Set on every successful load and never cleared in this class.
     */
    public boolean hasLoaded;
    public int retryCount;

    public final void requestBannerAd() {
        // Each request takes a fresh id from the ad manager, and every later event sends it as
        // request_id until the next request, so callbacks can be matched to the load that caused
        // them.
        timestamp = RENRIRIO_Android_Main.game.adManager.nextEventId();
        if (RENRIRIO_Android_Main.game.analytics != null) {
            AnalyticsEvent ev = EventLogBuffer.createSnapshot("ad:requested");
            ev.putString("ad_type", "banner");
            ev.putString("request_reason", failReason);
            ev.putLong(timestamp, "request_id");
            ev.send();
        }
        // The load starts after the "ad:requested" event is sent, so that event comes before any
        // load callback's event.
        adView.loadAd();
    }

    @Override public void onAdDisplayed(MaxAd ad) {
        try {
            AdDebugLogger.logAd("banner", ad, "onAdDisplayed");
        } catch (Exception ex) { RENRIRIO_Android_Application.logException(ex, "RENRIRIO_AdMgr_BannerPrecache_Android_AppLovinMax.h", 477, "", ""); }
    }

    @Override public void onAdHidden(MaxAd ad) {
        try {
            AdDebugLogger.logAd("banner", ad, "onAdHidden");
        } catch (Exception ex) { RENRIRIO_Android_Application.logException(ex, "RENRIRIO_AdMgr_BannerPrecache_Android_AppLovinMax.h", 488, "", ""); }
    }

    @Override public void onAdClicked(MaxAd ad) {
        try {
            AdDebugLogger.logAd("banner", ad, "onAdClicked");
            if (RENRIRIO_Android_Main.game.analytics != null) {
                AnalyticsEvent ev = EventLogBuffer.createSnapshot("ad:clicked");
                // show_reason comes from errorMessage, which this class writes only in a
                // non-precache onAdLoaded; for a precached banner it keeps whatever value
                // BannerAdState holds.
                ev.putString("ad_type", "banner"); ev.putString("request_reason", failReason); ev.putLong(timestamp, "request_id"); ev.putString("show_reason", errorMessage);
                ev.putString("ads_params", AdDebugLogger.buildAdsParams(ad));
                ev.send();
            }
        } catch (Exception ex) { RENRIRIO_Android_Application.logException(ex, "RENRIRIO_AdMgr_BannerPrecache_Android_AppLovinMax.h", 439, "", ""); }
    }

    @Override public void onAdCollapsed(MaxAd ad) {
        try {
            AdDebugLogger.logAd("banner", ad, "onAdCollapsed");
            if (RENRIRIO_Android_Main.game.analytics != null) {
                AnalyticsEvent ev = EventLogBuffer.createSnapshot("ad:collapsed");
                ev.putString("ad_type", "banner"); ev.putString("request_reason", failReason); ev.putLong(timestamp, "request_id"); ev.putString("show_reason", errorMessage);
                ev.putString("ads_params", AdDebugLogger.buildAdsParams(ad));
                ev.send();
            }
            // Collapsing hides the banner through the inherited visibility handler; onAdExpanded
            // shows it again.
            updateVisibility(false);
        } catch (Exception ex) { RENRIRIO_Android_Application.logException(ex, "RENRIRIO_AdMgr_BannerPrecache_Android_AppLovinMax.h", 466, "", ""); }
    }

    @Override public void onAdLoadFailed(String adUnitId, MaxError error) {
        try {
            // No MaxAd exists for a failed load, so the ad unit id and a null ad are logged, with
            // the SDK error code in the message.
            AdDebugLogger.logAdUnit("banner", adUnitId, null, "onAdLoadFailed code=" + error.getCode());
            if (RENRIRIO_Android_Main.game.analytics != null) {
                AnalyticsEvent ev = EventLogBuffer.createSnapshot("ad:load:failed");
                ev.putString("ad_type", "banner"); ev.putLong(error.getCode(), "error_code");
                ev.putString("request_reason", failReason); ev.putLong(timestamp, "request_id");
                ev.send();
            }
            // The failure reaches applyLoadResult only when state is 1; in any other state it is
            // only logged and reported.
            if (state == 1) applyLoadResult(false, false);
        } catch (Exception ex) { RENRIRIO_Android_Application.logException(ex, "RENRIRIO_AdMgr_BannerPrecache_Android_AppLovinMax.h", 409, "", ""); }
    }

    @Override public void onAdExpanded(MaxAd ad) {
        try {
            AdDebugLogger.logAd("banner", ad, "onAdExpanded");
            if (RENRIRIO_Android_Main.game.analytics != null) {
                AnalyticsEvent ev = EventLogBuffer.createSnapshot("ad:expanded");
                ev.putString("ad_type", "banner"); ev.putString("request_reason", failReason); ev.putLong(timestamp, "request_id"); ev.putString("show_reason", errorMessage);
                ev.putString("ads_params", AdDebugLogger.buildAdsParams(ad));
                ev.send();
            }
            updateVisibility(true);
        } catch (Exception ex) { RENRIRIO_Android_Application.logException(ex, "RENRIRIO_AdMgr_BannerPrecache_Android_AppLovinMax.h", 453, "", ""); }
    }

    @Override public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        try {
            AdDebugLogger.logAd("banner", ad, "onAdDisplayFailed code=" + error.getCode());
            if (RENRIRIO_Android_Main.game.analytics != null) {
                AnalyticsEvent ev = EventLogBuffer.createSnapshot("ad:show:failed");
                ev.putString("ad_type", "banner"); ev.putLong(error.getCode(), "error_code");
                ev.putString("request_reason", failReason); ev.putLong(timestamp, "request_id"); ev.putString("show_reason", errorMessage);
                ev.putString("ads_params", AdDebugLogger.buildAdsParams(ad));
                ev.send();
            }
        } catch (Exception ex) { RENRIRIO_Android_Application.logException(ex, "RENRIRIO_AdMgr_BannerPrecache_Android_AppLovinMax.h", 426, "", ""); }
    }

    @Override public void onAdLoaded(MaxAd ad) {
        // The view is read into a local before the try block, and that copy is used for the
        // precache calls below.
        MaxAdView bannerView = adView;
        try {
            AdDebugLogger.logAd("banner", ad, "onAdLoaded");
            if (RENRIRIO_Android_Main.game.analytics != null) {
                AnalyticsEvent ev = EventLogBuffer.createSnapshot("ad:load:completed");
                ev.putString("ad_type", "banner"); ev.putString("request_reason", failReason); ev.putLong(timestamp, "request_id");
                ev.putString("ads_params", AdDebugLogger.buildAdsParams(ad));
                ev.send();
            }
            hasLoaded = true;
            // Mode 0 holds the banner as a precache; any other mode counts the load as a banner
            // being shown.
            if (mode == 0) {
                // Precached banner: hold it without letting it refresh on its own
                bannerView.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
                // With auto-refresh stopped, the held banner keeps this creative until something
                // else in the program restarts loading.
                bannerView.stopAutoRefresh();
                // Success is reported with applyLoadResult(true, false) only while state is 1, the
                // same condition used for failures.
                if (state == 1) applyLoadResult(true, false);
            } else {
                // Records the uptime in milliseconds when the shown banner arrived, narrowed to
                // int.
                loadStartTime = (int) SystemClock.uptimeMillis();
                System.currentTimeMillis();
                // Example: the first shown load sees loadedCount 0, so the reason is "init_app"
                // and the count becomes 1; every later load gets "auto_refresh".
                errorMessage = (loadedCount == 0) ? "init_app" : "auto_refresh";
                loadedCount++;
                if (RENRIRIO_Android_Main.game.analytics != null) {
                    AnalyticsEvent ev = EventLogBuffer.createSnapshot("ad:show:started");
                    ev.putString("ad_type", "banner"); ev.putString("request_reason", failReason);
                    ev.putLong(timestamp, "request_id"); ev.putString("show_reason", errorMessage);
                    ev.putString("ads_params", AdDebugLogger.buildAdsParams(ad));
                    ev.send();
                }
            }
        } catch (Exception ex) { RENRIRIO_Android_Application.logException(ex, "RENRIRIO_AdMgr_BannerPrecache_Android_AppLovinMax.h", 396, "", ""); }
    }

    @Override public void onAdRevenuePaid(MaxAd ad) {
        try {
            AdDebugLogger.logAd("banner", ad, "onAdRevenuePaid");
            // Impression revenue is tracked with the placement, network, format label, ad unit and
            // revenue before the analytics check, so it happens even when analytics is null.
            RENRIRIO_Android_Main.trackAdImpression(
                ad.getPlacement(), ad.getNetworkName(), ad.getFormat().getLabel(),
                ad.getAdUnitId(), ad.getRevenue());
            if (RENRIRIO_Android_Main.game.analytics != null) {
                // The revenue event carries the same request id and reasons as the other events
                // for this request.
                AnalyticsEvent ev = EventLogBuffer.createSnapshot("ad:revenue");
                ev.putString("ad_type", "banner"); ev.putString("request_reason", failReason); ev.putLong(timestamp, "request_id"); ev.putString("show_reason", errorMessage);
                ev.putString("ads_params", AdDebugLogger.buildAdsParams(ad));
                ev.send();
            }
        } catch (Exception ex) { RENRIRIO_Android_Application.logException(ex, "RENRIRIO_AdMgr_BannerPrecache_Android_AppLovinMax.h", 507, "", ""); }
    }
}
