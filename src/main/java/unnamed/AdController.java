/*
 * Builds and drives the ads that pay out rewards in the game, and is the base type every ad
 * controller extends. createController makes a MAX interstitial (type 16) or rewarded (type 17)
 * controller and makes it the ad's listener and revenue listener. It then either sends an Amazon
 * DTB video bid request with a callback, or, when remote config turns bidding off or gives no
 * slot, loads the MAX ad directly. collectReward pays the reward at the head of the game's reward
 * queue, logs it, applies per-type effects, advances sticker progress and saves. markShown,
 * updateState and reset pass show status to the game's AdManager.
 */
package unnamed;

import android.os.SystemClock;

import com.amazon.device.ads.DTBAdNetwork;
import com.amazon.device.ads.DTBAdNetworkInfo;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdSize;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import org.json.JSONObject;

/**
 * Base for ad controllers. It holds shared show timing and reward payout, while subclasses show
 * their ad and name their ad unit.
 */
public abstract class AdController {
    /**
     * Returns null for any type other than 16 or 17, and for a null or empty ad unit id. The int
     * state field records the load path taken: 0 at start, 1 while a bid request is out, 4 when
     * bidding is off, 5 when the slot id is missing.
     */
    public static AdController createController(int type, String adUnitId) {
        if (type == 16) {
            if (adUnitId == null || adUnitId.length() == 0) {
                RENRIRIO_Android_Application.logError("AdMgr: InterstitialController: AppLovinMax interstitial adunit not configured, cannot create controller.");
                return null;
            }
            AppLovinInterstitialController interstitialController = new AppLovinInterstitialController();
            MaxInterstitialAd maxInterstitialAd = new MaxInterstitialAd(adUnitId);
            interstitialController.interstitialAd = maxInterstitialAd;
            maxInterstitialAd.setListener(interstitialController);
            maxInterstitialAd.setRevenueListener(interstitialController);
            interstitialController.failureCount2 = 0;
            // The remote flag defaults to true, so bidding is skipped only when remote config sets
            // it false. In that case the state becomes 4, the reason becomes "init_app" and the
            // MAX ad loads at once.
            if (!RENRIRIO_Android_Application.instance.getRemoteBoolean("amazon_ad_enables", "video_interstitial", true)) {
                interstitialController.failureCount2 = 4;
                interstitialController.requestReason = "init_app";
                interstitialController.loadAd(false);
                return interstitialController;
            }
            // Only a non-null, non-empty slot id starts a bid. Any other value falls through to
            // the direct load below.
            String videoInterstitialSlot = RENRIRIO_Android_Application.instance.getRemoteString("amazon_ad_slots", "video_interstitial");
            if (videoInterstitialSlot != null && videoInterstitialSlot.length() != 0) {
                GameState game = RENRIRIO_Android_Main.game;
                // The "requested" event goes out only when the game has an analytics object; the
                // bid request is sent either way.
                if (game.analytics != null) {
                    AnalyticsEvent event = EventLogBuffer.createSnapshot("ad:requested:network");
                    event.putString("network_name", "amazon");
                    event.putString("ad_type", "interstitial_video");
                    event.send();
                }
                DTBAdNetworkInfo networkInfo = new DTBAdNetworkInfo(DTBAdNetwork.MAX);
                DTBAdRequest adRequest = new DTBAdRequest(networkInfo);
                GameState game2 = RENRIRIO_Android_Main.game;
                // Portrait 320x480 is the default and is swapped to 480x320 when width >= height,
                // so a square screen counts as landscape. For example, 1080x1080 gives 480x320.
                int videoWidth = 320;
                int videoHeight = 480;
                if (game2.screenWidth >= game2.screenHeight) {
                    videoWidth = 480;
                    videoHeight = 320;
                }
                DTBAdSize.DTBVideo adSize = new DTBAdSize.DTBVideo(videoWidth, videoHeight, videoInterstitialSlot);
                adRequest.setSizes(adSize);
                // State 1 is set before loadAd sends the request, and the callback is given this
                // controller.
                interstitialController.failureCount2 = 1;
                AmazonInterstitialCallback amazonInterstitialCallback = new AmazonInterstitialCallback(interstitialController);
                adRequest.loadAd(amazonInterstitialCallback);
                return interstitialController;
            }
            // A missing slot is logged and the state is set to 5. This path then runs the same
            // direct MAX load as the bidding-off path.
            RENRIRIO_Android_Application.logError("AdMgr: AppLovinMax: InterstitialController: Amazon slot id missing for key 'video_interstitial', skipping Amazon and loading AppLovin directly");
            interstitialController.failureCount2 = 5;
            interstitialController.requestReason = "init_app";
            interstitialController.loadAd(false);
            return interstitialController;
        } else if (type == 17) {
            if (adUnitId == null || adUnitId.length() == 0) {
                RENRIRIO_Android_Application.logError("AdMgr: InterstitialController: AppLovinMax rewarded interstitial adunit not configured, cannot create controller.");
                return null;
            }
            RewardedController rewardedController = new RewardedController();
            // ORs bit 32 into the inherited default of 6, which gives 38.
            rewardedController.maxRetries |= 32;
            MaxRewardedAd maxRewardedAd = MaxRewardedAd.getInstance(adUnitId);
            rewardedController.rewardedAd = maxRewardedAd;
            maxRewardedAd.setListener(rewardedController);
            maxRewardedAd.setRevenueListener(rewardedController);
            // Uses the same state values as the interstitial path: 1 for a pending bid, 4 for
            // bidding off, 5 for a missing slot.
            rewardedController.amazonState = 0;
            if (!RENRIRIO_Android_Application.instance.getRemoteBoolean("amazon_ad_enables", "rewarded", true)) {
                rewardedController.amazonState = 4;
                rewardedController.requestReason = "init_app";
                rewardedController.load(false);
                return rewardedController;
            }
            String rewardedSlot = RENRIRIO_Android_Application.instance.getRemoteString("amazon_ad_slots", "rewarded");
            if (rewardedSlot != null && rewardedSlot.length() != 0) {
                GameState game3 = RENRIRIO_Android_Main.game;
                if (game3.analytics != null) {
                    AnalyticsEvent event2 = EventLogBuffer.createSnapshot("ad:requested:network");
                    event2.putString("network_name", "amazon");
                    event2.putString("ad_type", "rewarded");
                    event2.send();
                }
                DTBAdNetworkInfo networkInfo2 = new DTBAdNetworkInfo(DTBAdNetwork.MAX);
                DTBAdRequest adRequest2 = new DTBAdRequest(networkInfo2);
                GameState game4 = RENRIRIO_Android_Main.game;
                int videoWidth2 = 320;
                int videoHeight2 = 480;
                if (game4.screenWidth >= game4.screenHeight) {
                    videoWidth2 = 480;
                    videoHeight2 = 320;
                }
                DTBAdSize.DTBVideo adSize2 = new DTBAdSize.DTBVideo(videoWidth2, videoHeight2, rewardedSlot);
                adRequest2.setSizes(adSize2);
                rewardedController.amazonState = 1;
                RewardedLoadListener loadListener = new RewardedLoadListener(rewardedController);
                adRequest2.loadAd(loadListener);
                return rewardedController;
            }
            RENRIRIO_Android_Application.logError("AdMgr: AppLovinMax: RewardedController: Amazon slot id missing for key 'rewarded', skipping Amazon and loading AppLovin directly");
            rewardedController.amazonState = 5;
            rewardedController.requestReason = "init_app";
            rewardedController.load(false);
            return rewardedController;
        } else {
            return null;
        }
    }

    /**
     * Set by updateState: 2 when an ad is available, 0 otherwise.
     */
    public int state = 0;
    /**
     * Set back to 0 by reset before the AdManager finishes the show.
     */
    public int pendingCount = 0;
    public int maxRetries = 6;
    /**
     * Starts 60000 ms before the uptime at construction, truncated to int like the other uptime
     * stamps here.
     */
    public int lastShownMillis = (int) SystemClock.uptimeMillis() - 60000;
    public int rewardCount = 0;
    public int failureCount = 0;
    /**
     * Gates collectReward. It must be true for a payout, and the payout clears it.
     */
    public boolean rewardPending = false;

    public AdController() {
        System.currentTimeMillis();
    }

    /**
     * Clears the flag first, so a repeated call pays nothing until the flag is set again. Reads
     * index 0 of the queue before shifting, so it needs at least one queued entry. Example:
     * historyCount 3 with recentX [50,20,10] pays 50, leaves [20,10,10] and sets historyCount to
     * 2.
     */
    public final void collectReward() {
        if (!this.rewardPending) {
            return;
        }
        this.rewardPending = false;
        GameState game = RENRIRIO_Android_Main.game;
        int amount = game.recentX[0];
        int rewardType = game.recentY[0];
        int count = game.historyCount;
        int i = 0;
        // Drops the first queued reward by shifting the rest forward
        while (i < count - 1) {
            int[] xs = game.recentX;
            xs[i] = xs[i + 1];
            int[] ys = game.recentY;
            ys[i] = ys[i + 1];
            i++;
        }
        game.historyCount = count - 1;
        // Coins are added even when the amount is 0, but only a nonzero amount is logged.
        RENRIRIO_Android_Main.game.counters.addCounter(GameState.COIN_COUNTER, amount);
        int coinsValue = amount;
        if (coinsValue != 0) {
            // The reward is logged as a small JSON object; an amount of 50 gives {"coins":50}. The
            // reward reason is the AdManager's current ad point.
            StringBuffer rewardJson = new StringBuffer(1024);
            rewardJson.append("{\"coins\":");
            rewardJson.append(coinsValue);
            rewardJson.append("}");
            GameState game2 = RENRIRIO_Android_Main.game;
            String rewardReason = game2.adManager.currentAdPoint;
            if (game2.analytics != null) {
                AnalyticsEvent event = EventLogBuffer.createSnapshot("reward:collected");
                event.putString("feature", "free_coins");
                event.putLong(1L, "is_for_ads");
                event.putString("reward_reason", rewardReason);
                event.putString("reward", rewardJson.toString());
                event.send();
            }
        }
        // Type 4 moves the table screen to stage 2 and restarts its animation clock. Type 5 raises
        // the loyalty level by one in both the bonus screen and the game state, restarts the
        // upgrade sequence from state 0 and timer 0, and reloads shuffleLimit.
        if (rewardType == 4) {
            GameKeyHandler handler = RENRIRIO_Android_Main.game.tableScreen;
            handler.stage = 2;
            handler.animStartTime = (int) SystemClock.uptimeMillis();
        } else {
            if (rewardType == 5) {
                DailyBonusScreen bonusScreen = game.dailyBonus;
                int level = bonusScreen.loyaltyLevel + 1;
                bonusScreen.loyaltyLevel = level;
                GameState gameState = RENRIRIO_Android_Main.game;
                gameState.loyaltyLevel = level;
                bonusScreen.upgrading = true;
                bonusScreen.upgradeState = 0;
                bonusScreen.upgradeTimer = 0;
                bonusScreen.shuffleLimit = gameState.getValueAt(48);
            }
        }
        // Every reward type is also passed to the table game's onScore when a table game exists.
        TableGame table = RENRIRIO_Android_Main.game.tableGame;
        if (table != null) {
            table.onScore(rewardType);
        }
        // Scans all 1024 sticker slots under the manager's lock, and only when a config is loaded.
        // Only linked, playable entries of type 19 are checked.
        StickerManager stickerManager = game.stickers;
        if (stickerManager.config != null) {
            synchronized (stickerManager.lock) {
                int j = 0;
                while (j < 1024) {
                    if (stickerManager.cellLinks[j] >= 0 && stickerManager.isPlayable(j)) {
                        int type = ((Number) ((JSONObject) stickerManager.cardData[j]).opt("type")).intValue();
                        int count2 = 0;
                        if (((JSONObject) stickerManager.cardData[j]).has("count")) {
                            count2 = ((Number) ((JSONObject) stickerManager.cardData[j]).opt("count")).intValue();
                        }
                        int prog = 0;
                        if (((JSONObject) stickerManager.cardData[j]).has("FM_prog")) {
                            prog = ((Number) ((JSONObject) stickerManager.cardData[j]).opt("FM_prog")).intValue();
                        }
                        if (type == 19) {
                            int progVal = 0;
                            // A positive FM_prog names a counter that is increased by 1 and then
                            // read. A negative one names counter -FM_prog, which is only read.
                            // Zero leaves progress at 0.
                            if (prog != 0) {
                                if (prog > 0) {
                                    RENRIRIO_Android_Main.game.counters.addCounter(prog, 1L);
                                }
                                LocalSaveData dataBuilder = RENRIRIO_Android_Main.game.counters;
                                progVal = (int) dataBuilder.getCounter(prog > 0 ? prog : -prog);
                            }
                            if (!stickerManager.isOwned(j)) {
                                // A missing "count" means a target of 0, which any progress meets.
                                // Example: FM_prog 12 with count 3 and counter 12 at 2 becomes 3,
                                // so the sticker is toggled and recorded. Recording happens under
                                // the results screen's lock and bumps its currentKey first.
                                if (progVal >= count2) {
                                    stickerManager.toggleItem(j);
                                    synchronized (RENRIRIO_Android_Main.game.resultsScreen.lock) {
                                        ResultsScreen resultsScreen = RENRIRIO_Android_Main.game.resultsScreen;
                                        resultsScreen.currentKey++;
                                        resultsScreen.recordEntry(j, false);
                                    }
                                }
                            }
                        }
                    }
                    j++;
                }
            }
        }
        // Saves once, after the coins, the reward-type effects and the sticker changes have all
        // been applied.
        RENRIRIO_Android_Main.game.saveGlobal();
    }

    /**
     * Acts only while the AdManager has an active controller. It sets pending, stamps the current
     * uptime into retryCount, and clears isShowing only when showState is 16.
     */
    public final void markShown() {
        AdManager adManager = RENRIRIO_Android_Main.game.adManager;
        if (adManager.activeController != null) {
            adManager.pending = true;
            adManager.retryCount = (int) SystemClock.uptimeMillis();
            if (16 == adManager.showState) {
                adManager.isShowing = false;
            }
        }
    }

    /**
     * Only isAvailable decides the new state; willRetry and the computed uptime do not change it.
     */
    public final void updateState(boolean isAvailable, boolean willRetry) {
        long uptime = (int) SystemClock.uptimeMillis() - this.lastShownMillis;
        if (isAvailable) {
            this.state = 2;
        } else {
            this.state = 0;
        }
    }

    /**
     * Zeroes this controller's pendingCount and then lets the AdManager finish the show with the
     * given flag.
     */
    public final void reset(boolean clearCallback) {
        this.pendingCount = 0;
        RENRIRIO_Android_Main.game.adManager.finishShow(clearCallback);
    }

    public abstract boolean showAd(String showReason);

    public abstract String getAdUnitId();
}
