/*
 * Builds and drives one AppLovin MAX banner controller. createController configures a hidden
 * MaxAdView, then either starts an Amazon DTB bid or calls requestBannerAd at once, depending on
 * remote config and the slot id. The other methods move the shared state, mode and timestamp
 * fields through a load cycle. requestLoad stamps a request and posts work to the UI thread, and
 * applyLoadResult records the outcome and sets the ad manager's callback delay. markLoading enters
 * mode 1, resetState leaves it, and updateVisibility acts only in mode 1. resetState, requestLoad
 * and markLoading cast this to MaxBannerAdListener, so subclasses must be that type.
 */
package unnamed;

import android.os.SystemClock;
import android.widget.RelativeLayout;

import com.amazon.device.ads.DTBAdNetwork;
import com.amazon.device.ads.DTBAdNetworkInfo;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdSize;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewConfiguration;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

public abstract class BannerAdState {
    public int flags;
    /**
     * Load state: 1 after requestLoad, 2 after a successful load or a resetState with keepState, 3
     * from markLoading when flag bit 2 is set, and 0 otherwise.
     */
    public int state;
    /**
     * Set to 1 by markLoading and back to 0 by resetState; updateVisibility does nothing outside
     * mode 1.
     */
    public int mode;
    public int timeoutMillis;
    public boolean visible;
    public int adType;
    public long timestamp;
    public String failReason;
    public String errorMessage;
    /**
     * SystemClock.uptimeMillis truncated to int; applyLoadResult subtracts it from the current
     * uptime.
     */
    public int lastRequestTime;
    public int loadStartTime;
    /**
     * Starts true; applyLoadResult sets it true only for a load that succeeded without the paused
     * argument, and false otherwise.
     */
    public boolean paused;

    /**
     * Logs and returns null when the ad unit id is null or empty. Otherwise it returns the new
     * controller, with the Amazon request or the direct banner request already started and
     * loadedCount reset to 0.
     */
    public static MaxBannerAdListener createController(int adType, String adUnitId) {
        if (adUnitId == null || adUnitId.length() == 0) {
            RENRIRIO_Android_Application.logError("AdMgr: BannerPrecache: AppLovinMax Banner adunit not configured, cannot create controller.");
            return null;
        }

        MaxBannerAdListener ctrl = new MaxBannerAdListener();
        ctrl.flags = 0;
        ctrl.state = 0;
        ctrl.mode = 0;
        ctrl.timeoutMillis = 25000;
        ctrl.visible = false;
        ctrl.adType = 0;
        // Both timestamps start 60000 ms in the past, so a time check made right away sees a full
        // minute gone. For example, an uptime of 500000 gives 440000.
        ctrl.lastRequestTime = ctrl.loadStartTime = ((int) SystemClock.uptimeMillis()) - 60000;
        ctrl.paused = true;
        ctrl.timestamp = 0L;
        ctrl.failReason = null;
        ctrl.errorMessage = null;

        System.currentTimeMillis();

        ctrl.hasLoaded = false;
        ctrl.adType = adType;
        // Bit 2 makes markLoading move the state to 3 instead of 0.
        ctrl.flags |= 2;

        // Create MaxAdView with anchored adaptive config
        MaxAdViewConfiguration config = MaxAdViewConfiguration.builder()
                .setAdaptiveType(MaxAdViewConfiguration.AdaptiveType.ANCHORED)
                .build();
        MaxAdView view = new MaxAdView(adUnitId, config);
        ctrl.adView = view;
        // The controller receives both the view's ad events and its revenue events.
        view.setListener(ctrl);
        view.setRevenueListener(ctrl);
        view.setPlacement("game");

        // Get adaptive size and convert it to pixels
        MaxAdFormat format = MaxAdFormat.BANNER;
        // The adaptive size is in dp. Only the converted height feeds the layout, because the
        // width comes from the parent.
        AppLovinSdkUtils.Size adaptiveSize = format.getAdaptiveSize(RENRIRIO_Android_Main.activeInstance);
        int widthDp = adaptiveSize.getWidth();
        int heightDp = adaptiveSize.getHeight();
        AppLovinSdkUtils.dpToPx(RENRIRIO_Android_Main.activeInstance, widthDp);
        int heightPx = AppLovinSdkUtils.dpToPx(RENRIRIO_Android_Main.activeInstance, heightDp);

        // Banner position: top if adType==0, else bottom
        boolean isTop = (ctrl.adType == 0);
        // A width of -1 is MATCH_PARENT, so the banner spans its parent. The height is the
        // adaptive height in pixels.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, heightPx);
        if (isTop) {
            layoutParams.addRule(10);
        } else {
            layoutParams.addRule(12);
        }
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(0);
        // The view starts GONE (8) with auto refresh stopped, so at this point it neither shows
        // nor refreshes on its own.
        view.setVisibility(8);
        view.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
        view.stopAutoRefresh();

        // Check remote config to decide whether to use Amazon first
        ctrl.retryCount = 0;
        // The remote flag defaults to true, so Amazon is tried unless remote config turns it off.
        boolean amazonEnabled = RENRIRIO_Android_Application.instance.getRemoteBoolean("amazon_ad_enables", "banner", true);
        if (!amazonEnabled) {
            ctrl.retryCount = 4; // Skip Amazon and load AppLovin directly
            // Both direct paths set failReason to init_app before requestBannerAd. retryCount is 4
            // here and 5 when the slot id is missing.
            ctrl.failReason = "init_app";
            ctrl.requestBannerAd();
        } else {
            String amazonSlotStr;
            MaxAdFormat slotFormat;
            // Tablets use the leader slot key and LEADER size; phones use the banner key and
            // BANNER size.
            boolean isTablet = AppLovinSdkUtils.isTablet(RENRIRIO_Android_Main.activeInstance);
            if (isTablet) {
                amazonSlotStr = RENRIRIO_Android_Application.instance.getRemoteString("amazon_ad_slots", "leader");
                slotFormat = MaxAdFormat.LEADER;
            } else {
                amazonSlotStr = RENRIRIO_Android_Application.instance.getRemoteString("amazon_ad_slots", "banner");
                slotFormat = MaxAdFormat.BANNER;
            }

            // A null or empty slot id falls back to loading the banner directly.
            if (amazonSlotStr == null || amazonSlotStr.length() == 0) {
                RENRIRIO_Android_Application.logError("AdMgr: AppLovinMax: BannerPrecache: Amazon slot id missing for key 'banner', skipping Amazon and loading AppLovin directly");
                ctrl.retryCount = 5;
                ctrl.failReason = "init_app";
                ctrl.requestBannerAd();
            } else {
                // Load via Amazon DTB
                AppLovinSdkUtils.Size slotSize = slotFormat.getSize();
                // The bid size comes from the fixed format size, not from the adaptive size used
                // for the layout.
                DTBAdSize adSize = new DTBAdSize(slotSize.getWidth(), slotSize.getHeight(), amazonSlotStr);
                // The network request event is sent only when analytics is present.
                if (RENRIRIO_Android_Main.game.analytics != null) {
                    AnalyticsEvent event = EventLogBuffer.createSnapshot("ad:requested:network");
                    event.putString("network_name", "amazon");
                    event.putString("ad_type", "banner");
                    event.send();
                }
                DTBAdNetworkInfo networkInfo = new DTBAdNetworkInfo(DTBAdNetwork.MAX);
                DTBAdRequest dtbRequest = new DTBAdRequest(networkInfo);
                dtbRequest.setSizes(adSize);
                // retryCount 1 marks the Amazon bid as outstanding. requestLoad posts nothing
                // while it holds, and AmazonAdLoadListener is given the controller to handle the
                // bid result.
                ctrl.retryCount = 1;
                dtbRequest.loadAd(new AmazonAdLoadListener(ctrl));
            }
        }

        ctrl.loadedCount = 0;
        return ctrl;
    }

    /**
     * Acts only in mode 1. Becoming visible marks the owner of the active callbacks ready, if
     * there is one. Becoming hidden cancels the ad manager's callbacks for this controller.
     */
    public final void updateVisibility(boolean visible) {
        if (this.mode == 1) {
            if (visible) {
                if (RENRIRIO_Android_Main.game.adManager.activeCallbacks != null) {
                    RENRIRIO_Android_Main.game.adManager.activeCallbacks.owner.ready = true;
                }
            } else {
                RENRIRIO_Android_Main.game.adManager.cancelCallbacks(this);
            }
        }
    }

    /**
     * The paused argument wins over loaded: a paused result leaves state 0 and paused false. A
     * loaded, unpaused result sets state 2 and paused true, and marks the ad manager initialized.
     * Every branch sets the active callbacks' delay to 500 ms when callbacks exist.
     */
    public final void applyLoadResult(boolean loaded, boolean paused) {
        if (loaded) {
            this.state = 2;
        } else {
            this.state = 0;
        }

        int elapsed = ((int) SystemClock.uptimeMillis()) - this.lastRequestTime;
        if (elapsed >= 0) {
            // no-op
        }

        if (paused) {
            this.paused = false;
            this.state = 0;
            if (RENRIRIO_Android_Main.game.adManager.activeCallbacks != null) {
                RENRIRIO_Android_Main.game.adManager.activeCallbacks.delayMillis = 500;
            }
        } else if (loaded) {
            this.paused = true;
            this.state = 2;
            AdManager adMgr = RENRIRIO_Android_Main.game.adManager;
            if (adMgr.activeCallbacks != null) {
                adMgr.activeCallbacks.delayMillis = 500;
            }
            adMgr.initialized = true;
        } else {
            this.paused = false;
            this.state = 0;
            if (RENRIRIO_Android_Main.game.adManager.activeCallbacks != null) {
                RENRIRIO_Android_Main.game.adManager.activeCallbacks.delayMillis = 500;
            }
        }
    }

    /**
     * Leaves mode 1. keepState forces state 2; otherwise only state 3 falls back to 0 and other
     * states are kept. BannerAction kind 2 is then posted to the UI thread.
     */
    public final void resetState(boolean keepState) {
        this.mode = 0;
        if (keepState) {
            this.state = 2;
        } else if (this.state == 3) {
            this.state = 0;
        }
        MaxBannerAdListener ctrl = (MaxBannerAdListener)this;
        RENRIRIO_Android_Main.activeInstance.runOnUiThread(new BannerAction(ctrl, 2));
    }

    /**
     * The request time and state 1 are set before the early return. So while the Amazon bid is
     * outstanding (retryCount 1) the state still reads 1, even though nothing is posted.
     */
    public final void requestLoad() {
        this.lastRequestTime = (int)SystemClock.uptimeMillis();
        this.state = 1;
        MaxBannerAdListener ctrl = (MaxBannerAdListener)this;
        try {
            if (ctrl.retryCount == 1) {
                return;
            }
            RENRIRIO_Android_Main.activeInstance.runOnUiThread(new BannerAction(ctrl, 0));
        } catch (Exception e) {
            RENRIRIO_Android_Application.logException(e, "APP_AdMgr_BannerPrecache_Android_AppLovinMax.h", 233, "", "");
        }
    }

    /**
     * Posts BannerAction kind 1 first, then enters mode 1. If setting the fields throws, state and
     * mode both fall back to 0 and the timestamps stay unchanged.
     */
    public final void markLoading() {
        MaxBannerAdListener ctrl = (MaxBannerAdListener)this;
        RENRIRIO_Android_Main.activeInstance.runOnUiThread(new BannerAction(ctrl, 1));
        try {
            ctrl.mode = 1;
            if ((2 & ctrl.flags) != 0) {
                ctrl.state = 3;
            } else {
                ctrl.state = 0;
            }
        } catch (Exception e) {
            RENRIRIO_Android_Application.logException(e, "APP_AdMgr_BannerPrecache_Android_AppLovinMax.h", 269, "", "");
            this.state = 0;
            this.mode = 0;
            return;
        }
        // The load start is now, and the last request is placed 20000 ms earlier. For example, an
        // uptime of 90000 gives 90000 and 70000.
        this.loadStartTime = (int)SystemClock.uptimeMillis();
        this.lastRequestTime = this.loadStartTime - 20000;
    }
}
