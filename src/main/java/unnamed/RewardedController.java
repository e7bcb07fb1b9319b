/*
 * Answers the MAX callbacks for one rewarded ad and keeps the base controller's state in step with
 * them. Most callbacks write a debug log line and send an analytics event stamped with the current
 * request id and reasons. A normal load takes a new request id. A load failure schedules a delayed
 * retry, while a display failure or a close starts a new load at once. rewardPending is cleared by
 * showAd before each show, set by onUserRewarded and handed to reset when the ad closes.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import java.util.concurrent.TimeUnit;

/**
 * The rewarded-ad controller over an AppLovin MAX rewarded ad, the counterpart of
 * AppLovinInterstitialController: same load, retry, show and event steps with ad type
 * "rewarded". A reward earned during the show (onUserRewarded) is paid when the ad closes.
 * amazonState: 0 initial, 1 Amazon bid in flight, 2 bid won, 3 bid failed, 4 Amazon off, 5 no slot.
 */
public final class RewardedController extends AdController implements MaxRewardedAdListener, MaxAdRevenueListener {
    public MaxRewardedAd rewardedAd;
    public int amazonState;
    /**
     * Taken from the ad manager on each normal load and stamped on every event until the next one,
     * so the request, show and revenue events of one ad share it.
     */
    public long requestId;
    public long showStartTime;
    /**
     * Why the current or next load was asked for: this class sets load_failed, show_failed or
     * dismissed, and the Amazon callback sets init_app just before its load.
     */
    public String requestReason;
    /**
     * Set by showAd from its caller, and sent only with events whose last sendEvent argument is
     * true.
     */
    public String showReason;

    @Override
    public String getAdUnitId() {
        return rewardedAd.getAdUnitId();
    }

    public final void sendEvent(String name, MaxAd ad, boolean withShowReason) {
        // With analytics off no event is built; ad is null for request events, so they carry no
        // ads_params.
        if (RENRIRIO_Android_Main.game.analytics != null) {
            AnalyticsEvent event = EventLogBuffer.createSnapshot(name);
            event.putString("ad_type", "rewarded");
            event.putString("request_reason", requestReason);
            event.putLong(requestId, "request_id");
            if (withShowReason) {
                event.putString("show_reason", showReason);
            }
            if (ad != null) {
                event.putString("ads_params", AdDebugLogger.buildAdsParams(ad));
            }
            event.send();
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        try {
            // A successful load ends the failure streak, so the next error retry waits 2 seconds
            // again.
            failureCount = 0;
            AdDebugLogger.logAd("rewarded", ad, "onAdLoaded");
            sendEvent("ad:load:completed", ad, false);
            // Marks this ad unit ready in the ad manager; showAd removes the mark when it shows
            // the ad.
            RENRIRIO_Android_Main.game.adManager.readyPoints.put(ad.getAdUnitId(), 1L);
            updateState(true, false);
        } catch (Exception ex) {
            RENRIRIO_Android_Application.logException(ex, "RENRIRIO_AdMgr_RewardedController_Android_AppLovinMax.h", 0, "", "");
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        try {
            AdDebugLogger.logAdUnit("rewarded", adUnitId, null, "onAdLoadFailed code=" + error.getCode());
            if (RENRIRIO_Android_Main.game.analytics != null) {
                AnalyticsEvent event = EventLogBuffer.createSnapshot("ad:load:failed");
                event.putString("ad_type", "rewarded");
                event.putLong(error.getCode(), "error_code");
                event.putString("request_reason", requestReason);
                event.putLong(requestId, "request_id");
                event.send();
            }
            // The reason stays set for the events of the next request.
            requestReason = "load_failed";
            updateState(false, false);
            // The error path loads nothing now; it only posts a delayed retry.
            load(true);
        } catch (Exception ex) {
            RENRIRIO_Android_Application.logException(ex, "RENRIRIO_AdMgr_RewardedController_Android_AppLovinMax.h", 0, "", "");
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        try {
            AdDebugLogger.logAd("rewarded", ad, "onAdDisplayFailed code=" + error.getCode());
            sendEvent("ad:show:failed", ad, true);
            requestReason = "show_failed";
            // A failed show earns nothing, so the flag is cleared and reset gets false.
            rewardPending = false;
            reset(false);
            load(false);
        } catch (Exception ex) {
            RENRIRIO_Android_Application.logException(ex, "RENRIRIO_AdMgr_RewardedController_Android_AppLovinMax.h", 0, "", "");
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        try {
            AdDebugLogger.logAd("rewarded", ad, "onAdDisplayed");
            showStartTime = System.currentTimeMillis();
            sendEvent("ad:show:started", ad, true);
            // onAdHidden takes this count back down; a display failure never raises it.
            RENRIRIO_Android_Main.game.fullscreenAdCount++;
            markShown();
        } catch (Exception ex) {
            RENRIRIO_Android_Application.logException(ex, "RENRIRIO_AdMgr_RewardedController_Android_AppLovinMax.h", 0, "", "");
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        AdDebugLogger.logAd("rewarded", ad, "onAdClicked");
        sendEvent("ad:clicked", ad, true);
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        AdDebugLogger.logAd("rewarded", ad, "onUserRewarded");
        // Only a flag here: showAd clears it before the show and onAdHidden reads it.
        rewardPending = true;
    }

    /** The ad closed: the caller hears whether the reward was earned, and the next ad loads. */
    @Override
    public void onAdHidden(MaxAd ad) {
        try {
            AdDebugLogger.logAd("rewarded", ad, "onAdHidden");
            sendEvent("ad:show:completed", ad, true);
            requestReason = "dismissed";
            RENRIRIO_Android_Main.game.fullscreenAdCount--;
            reset(rewardPending);
            load(false);
        } catch (Exception ex) {
            RENRIRIO_Android_Application.logException(ex, "RENRIRIO_AdMgr_RewardedController_Android_AppLovinMax.h", 0, "", "");
        }
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        AdDebugLogger.logAd("rewarded", ad, "onAdRevenuePaid");
        // Revenue goes to the app's impression tracking with the placement, network, format label
        // and unit id.
        RENRIRIO_Android_Main.trackAdImpression(ad.getPlacement(), ad.getNetworkName(), ad.getFormat().getLabel(),
            ad.getAdUnitId(), ad.getRevenue());
        sendEvent("ad:revenue", ad, true);
    }

    /** A normal load takes a new request id; an error retry waits 2^n seconds (at most 64). */
    public final void load(boolean isError) {
        if (!isError) {
            requestId = RENRIRIO_Android_Main.game.adManager.nextEventId();
            sendEvent("ad:requested", null, false);
            rewardedAd.loadAd();
            return;
        }
        // The wait is 2^min(6, failureCount) seconds: 1 failure gives 2 s, 3 give 8 s, and 6 or
        // more give 64 s.
        failureCount++;
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, failureCount)));
        // The retry is posted to the main looper as TaskRunner kind 7, whatever thread reported
        // the failure.
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunner(this, 7), delayMillis);
    }

    @Override
    public boolean showAd(String showReason) {
        // Not ready: nothing is sent or changed, and the caller gets false.
        if (!rewardedAd.isReady()) {
            return false;
        }
        try {
            // The ready mark is dropped before the show because this loaded ad is being used up.
            RENRIRIO_Android_Main.game.adManager.readyPoints.remove(rewardedAd.getAdUnitId());
            this.showReason = showReason;
            // Cleared for each show, so a reward from an earlier show cannot carry over.
            rewardPending = false;
            sendEvent("ad:show:requested", null, true);
            rewardedAd.showAd(RENRIRIO_Android_Main.activeInstance);
            return true;
        } catch (Exception ex) {
            // The error is logged and reported as not shown; the ready mark is already gone by
            // this point.
            RENRIRIO_Android_Application.logException(ex, "RENRIRIO_AdMgr_RewardedController_Android_AppLovinMax.h", 0, "", "");
            return false;
        }
    }
}
