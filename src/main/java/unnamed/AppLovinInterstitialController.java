/*
 * Drives one interstitial ad unit through loading, showing and reloading, and reports each stage
 * as an analytics event. loadAd(false) starts a request with a fresh requestId. The SDK callbacks
 * then mark the unit ready in adManager.readyPoints, retry failed loads with a growing delay, and
 * request the next ad after a display failure or a dismissal, setting requestReason first. showAd
 * takes away the ready mark and records showReason. Later display, click, revenue and dismissal
 * events repeat showReason together with requestReason and requestId. fullscreenAdCount goes up on
 * display and down on dismissal.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import java.util.concurrent.TimeUnit;

/**
 * Registered as both the ad listener and the revenue listener, so SDK callbacks arrive here. Each
 * callback body catches Exception and logs it, so an error in analytics or state handling does not
 * propagate into the SDK.
 */
public final class AppLovinInterstitialController extends AdController
    implements MaxAdListener, MaxAdRevenueListener {
  /**
   * Must be assigned before any other method runs, because getAdUnitId, loadAd and showAd
   * dereference it without a check.
   */
  public MaxInterstitialAd interstitialAd;
  /** Amazon bid state: 0 initial, 1 in flight, 2 won, 3 failed, 4 Amazon off, 5 no slot, -1 ignore. */
  public int failureCount2;
  public int slotIndex;

  /**
   * Set only by loadAd(false), from adManager.nextEventId. Every event until the next request
   * carries this value, which ties loads, shows, clicks and revenue to one request.
   */
  public long requestId;
  /**
   * Wall-clock milliseconds recorded in onAdDisplayed. onAdHidden subtracts it to report the time
   * on screen in whole seconds.
   */
  public long showStartTime;
  /**
   * The callbacks set this to load_failed, show_failed or dismissed just before requesting again,
   * so the next ad:requested event carries that reason.
   */
  public String requestReason;
  public String showReason;

  @Override
  public String getAdUnitId() {
    return interstitialAd.getAdUnitId();
  }

  @Override
  public void onAdLoaded(MaxAd ad) {
    try {
      // A successful load ends the failure streak, so the next retry delay starts again at 2
      // seconds.
      failureCount = 0;
      AdDebugLogger.logAd("interstitial", ad, "onAdLoaded");
      if (RENRIRIO_Android_Main.game.analytics != null) {
        AnalyticsEvent ie = EventLogBuffer.createSnapshot("ad:load:completed");
        ie.putString("ad_type", "interstitial");
        ie.putString("request_reason", requestReason);
        ie.putLong(requestId, "request_id");
        ie.putString("ads_params", AdDebugLogger.buildAdsParams(ad));
        ie.send();
      }
      String adUnitId = ad.getAdUnitId();
      ad.getNetworkName();
      // Marks this ad unit as ready for the ad manager; showAd removes the mark before it shows
      // the ad.
      RENRIRIO_Android_Main.game.adManager.readyPoints.put(adUnitId, 1L);
      updateState(true, false);
    } catch (Exception ex) {
      RENRIRIO_Android_Application.logException(ex, "RENRIRIO_AdMgr_InterstitialController_Android_AppLovinMax.h", 254, "", "");
    }
  }

  @Override
  public void onAdLoadFailed(String adUnitId, MaxError error) {
    try {
      AdDebugLogger.logAdUnit("interstitial", adUnitId, null, "onAdLoadFailed code=" + error.getCode());
      if (RENRIRIO_Android_Main.game.analytics != null) {
        AnalyticsEvent ie = EventLogBuffer.createSnapshot("ad:load:failed");
        ie.putString("ad_type", "interstitial");
        ie.putLong(error.getCode(), "error_code");
        ie.putString("request_reason", requestReason);
        ie.putLong(requestId, "request_id");
        ie.send();
      }
      // Set before the retry so that later events carry load_failed. The retry goes through the
      // backoff path of loadAd(true) instead of requesting at once.
      requestReason = "load_failed";
      updateState(false, false);
      loadAd(true);
    } catch (Exception ex) {
      RENRIRIO_Android_Application.logException(ex, "RENRIRIO_AdMgr_InterstitialController_Android_AppLovinMax.h", 271, "", "");
    }
  }

  @Override
  public void onAdDisplayFailed(MaxAd ad, MaxError error) {
    try {
      AdDebugLogger.logAd("interstitial", ad, "onAdDisplayFailed code=" + error.getCode());
      if (RENRIRIO_Android_Main.game.analytics != null) {
        AnalyticsEvent ie = EventLogBuffer.createSnapshot("ad:show:failed");
        ie.putString("ad_type", "interstitial");
        ie.putLong(error.getCode(), "error_code");
        ie.putString("request_reason", requestReason);
        ie.putLong(requestId, "request_id");
        ie.putString("show_reason", showReason);
        ie.putString("ads_params", AdDebugLogger.buildAdsParams(ad));
        ie.send();
      }
      // A display failure reloads at once through loadAd(false), with no backoff, and the new
      // request reports show_failed as its reason.
      requestReason = "show_failed";
      reset(false);
      loadAd(false);
    } catch (Exception ex) {
      RENRIRIO_Android_Application.logException(ex, "RENRIRIO_AdMgr_InterstitialController_Android_AppLovinMax.h", 288, "", "");
    }
  }

  @Override
  public void onAdDisplayed(MaxAd ad) {
    try {
      AdDebugLogger.logAd("interstitial", ad, "onAdDisplayed");
      // Taken before the analytics event so that onAdHidden measures time on screen from this
      // instant.
      showStartTime = System.currentTimeMillis();
      if (RENRIRIO_Android_Main.game.analytics != null) {
        AnalyticsEvent ie = EventLogBuffer.createSnapshot("ad:show:started");
        ie.putString("ad_type", "interstitial");
        ie.putString("request_reason", requestReason);
        ie.putLong(requestId, "request_id");
        ie.putString("show_reason", showReason);
        ie.putString("ads_params", AdDebugLogger.buildAdsParams(ad));
        ie.send();
      }
      RENRIRIO_Android_Main.game.adManager.onControllerFailed(this);
      // Paired with the decrement in onAdHidden.
      RENRIRIO_Android_Main.game.fullscreenAdCount++;
      markShown();
    } catch (Exception ex) {
      RENRIRIO_Android_Application.logException(ex, "RENRIRIO_AdMgr_InterstitialController_Android_AppLovinMax.h", 310, "", "");
    }
  }

  @Override
  public void onAdClicked(MaxAd ad) {
    try {
      AdDebugLogger.logAd("interstitial", ad, "onAdClicked");
      if (RENRIRIO_Android_Main.game.analytics != null) {
        AnalyticsEvent ie = EventLogBuffer.createSnapshot("ad:clicked");
        ie.putString("ad_type", "interstitial");
        ie.putString("request_reason", requestReason);
        ie.putLong(requestId, "request_id");
        ie.putString("show_reason", showReason);
        ie.putString("ads_params", AdDebugLogger.buildAdsParams(ad));
        ie.send();
      }
    } catch (Exception ex) {
      RENRIRIO_Android_Application.logException(ex, "RENRIRIO_AdMgr_InterstitialController_Android_AppLovinMax.h", 323, "", "");
    }
  }

  @Override
  public void onAdHidden(MaxAd ad) {
    try {
      AdDebugLogger.logAd("interstitial", ad, "onAdHidden");
      if (RENRIRIO_Android_Main.game.analytics != null) {
        AnalyticsEvent ie = EventLogBuffer.createSnapshot("ad:show:completed");
        ie.putString("ad_type", "interstitial");
        ie.putString("request_reason", requestReason);
        ie.putLong(requestId, "request_id");
        ie.putString("show_reason", showReason);
        ie.putString("ads_params", AdDebugLogger.buildAdsParams(ad));
        // Integer division truncates: a dismissal 12,750 ms after showStartTime reports 12.
        ie.putLong((System.currentTimeMillis() - showStartTime) / 1000L, "show_time");
        ie.send();
      }
      if (RENRIRIO_Android_Main.game.analytics != null) {
        AnalyticsEvent ie = EventLogBuffer.createSnapshot("ad:dismissed");
        ie.putString("ad_type", "interstitial");
        ie.putString("request_reason", requestReason);
        ie.putLong(requestId, "request_id");
        ie.putString("show_reason", showReason);
        ie.putString("ads_params", AdDebugLogger.buildAdsParams(ad));
        // Uses the same truncated-seconds duration as show_time, computed from a fresh clock read.
        ie.putLong((System.currentTimeMillis() - showStartTime) / 1000L, "dismissed_time");
        ie.send();
      }
      requestReason = "dismissed";
      RENRIRIO_Android_Main.game.fullscreenAdCount--;
      reset(true);
      loadAd(false);
    } catch (Exception ex) {
      RENRIRIO_Android_Application.logException(ex, "RENRIRIO_AdMgr_InterstitialController_Android_AppLovinMax.h", 344, "", "");
    }
  }

  @Override
  public void onAdRevenuePaid(MaxAd ad) {
    try {
      AdDebugLogger.logAd("interstitial", ad, "onAdRevenuePaid");
      String placementId = ad.getPlacement();
      String networkName = ad.getNetworkName();
      String adFormat = ad.getFormat().getLabel();
      String adUnitId = ad.getAdUnitId();
      double value = ad.getRevenue();
      // Impression tracking runs before the analytics check, so it happens even when analytics is
      // null.
      RENRIRIO_Android_Main.trackAdImpression(placementId, networkName, adFormat, adUnitId, value);
      if (RENRIRIO_Android_Main.game.analytics != null) {
        AnalyticsEvent ie = EventLogBuffer.createSnapshot("ad:revenue");
        ie.putString("ad_type", "interstitial");
        ie.putString("request_reason", requestReason);
        ie.putLong(requestId, "request_id");
        ie.putString("show_reason", showReason);
        ie.putString("ads_params", AdDebugLogger.buildAdsParams(ad));
        ie.send();
      }
    } catch (Exception ex) {
      RENRIRIO_Android_Application.logException(ex, "RENRIRIO_AdMgr_InterstitialController_Android_AppLovinMax.h", 363, "", "");
    }
  }

  /**
   * Has two paths. With isError false it starts a real request now, with a new requestId and an
   * ad:requested event. With isError true it only increments the failure streak and schedules a
   * delayed task on the main looper.
   */
  public void loadAd(boolean isError) {
    if (!isError) {
      requestId = RENRIRIO_Android_Main.game.adManager.nextEventId();
      if (RENRIRIO_Android_Main.game.analytics != null) {
        AnalyticsEvent ie = EventLogBuffer.createSnapshot("ad:requested");
        ie.putString("ad_type", "interstitial");
        ie.putString("request_reason", requestReason);
        ie.putLong(requestId, "request_id");
        ie.send();
      }
      interstitialAd.loadAd();
      return;
    }
    // Retry with exponential backoff, capped at 2^6 seconds
    failureCount++;
    // The exponent is the streak capped at 6: failures 1, 2 and 3 wait 2, 4 and 8 seconds, and the
    // sixth and later failures wait 64 seconds.
    int exponentialPart = Math.min(6, failureCount);
    long delaySeconds = (long) Math.pow(2, exponentialPart);
    long delayMillis = TimeUnit.SECONDS.toMillis(delaySeconds);
    // A new main-looper Handler is created for each retry, and the delay counts from this call.
    new Handler(Looper.getMainLooper()).postDelayed(new TaskRunner(this, 6), delayMillis);
  }

  /**
   * Returns false, touching neither readyPoints nor showReason, when the ad is not ready. Also
   * returns false when anything in the show path throws, by which point readyPoints has already
   * lost its entry.
   */
  @Override
  public boolean showAd(String showReason) {
    MaxInterstitialAd target = this.interstitialAd;
    boolean available = target.isReady();
    String adUnitId = target.getAdUnitId();
    if (available) {
      try {
        RENRIRIO_Android_Main.game.adManager.readyPoints.remove(adUnitId);
        // Stored so that the display, click, revenue and dismissal callbacks can report why this
        // show happened.
        this.showReason = showReason;
        if (RENRIRIO_Android_Main.game.analytics != null) {
          AnalyticsEvent ie = EventLogBuffer.createSnapshot("ad:show:requested");
          ie.putString("ad_type", "interstitial");
          ie.putString("request_reason", requestReason);
          ie.putLong(requestId, "request_id");
          ie.putString("show_reason", showReason);
          ie.send();
        }
        // Shows the ad over the activity held in activeInstance.
        target.showAd(RENRIRIO_Android_Main.activeInstance);
        return true;
      } catch (Exception ex) {
        RENRIRIO_Android_Application.logException(ex, "RENRIRIO_AdMgr_InterstitialController_Android_AppLovinMax.h", 213, "", "");
        return false;
      }
    }
    return false;
  }
}
