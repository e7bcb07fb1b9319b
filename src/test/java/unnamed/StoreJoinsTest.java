package unnamed;

import static com.renririo.chinese.solitaire.StartRunner.zone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;
import com.renririo.chinese.solitaire.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The store and economy joins from the program's start (StartRunner) by the player's taps: the ad
 * controllers built at start-up (interstitial, rewarded, banner) ask the ad stand-ins, a coin pack's tap reports its coins, and a win
 * pays the coins the pregame shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
public class StoreJoinsTest extends ProgramDriver {
    /**
     * The controllers built at start-up load their ads from the stand-ins, which answer no fill; a
     * new player's first deal passes its deal-start ad point, which finds the interstitial not ready
     * and lets the deal go on.
     */
    @Test
    public void dealStartAdPointReachesTheAdStandInAndGetsNoFill() throws Exception {
        startNewPlayer();
        assertEquals(1, game().adManager.controllerCount);
        assertEquals(1, game().adManager.rewardedCount2);
        assertTrue(logged("AdMgr", "interstitial placeholder_interstitial: onAdLoadFailed code=204"));
        assertTrue(logged("AdMgr", "rewarded placeholder_rewarded: onAdLoadFailed code=204"));
        assertTrue(run.tapZone(140007)); // Flip 1 Card
        toTable();
        // the ad point lists the interstitial controller, not loaded (status 0)
        assertTrue(logged("Analytics", "ad:trigger:denied_reason {", "denied_params={\"placeholder_interstitial\":{\"status\":0}}",
                "show_reason=new_deal", "denied_reason=no_precache_controller"));
        assertEquals(1, game().tableGame.gameType);
    }

    /**
     * The banner controller built at start-up, its view at the bottom of the activity's layout, asks
     * the ad stand-in, which answers no fill; the frame loop asks again once the delay has passed.
     */
    @Test
    public void bannerIsAskedAgainAfterItsNoFill() throws Exception {
        startNewPlayer();
        boolean failed = false;
        boolean askedAgain = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            failed |= String.valueOf(item.msg).contains("banner placeholder_banner: onAdLoadFailed code=204");
            askedAgain |= failed && String.valueOf(item.msg).contains("ad:requested {ad_type=banner");
        }
        assertTrue(askedAgain);
        assertSame(RENRIRIO_Android_Main.activeInstance.glSurface.getParent(), game().adManager.activeCallbacks.bottomBanner.adView.getParent());
    }

    /**
     * A loaded banner is shown and the game lays out above it (its height is the safe area's bottom);
     * Ad Free, once granted, hides it by the banner's own hide step, and no banner is asked for again.
     */
    @Test
    public void shownBannerHasItsRoomUntilAdFree() throws Exception {
        startServed(); // its remote config's val_34 2: loaded banners are shown
        MaxBannerAdListener banner = game().adManager.activeCallbacks.bottomBanner;
        run.gl(() -> {
            banner.applyLoadResult(true, false); // a load's success, which the ad stand-in never answers
            return null;
        });
        run.frames(40);
        idle();
        run.frames(2);
        assertEquals(View.VISIBLE, banner.adView.getVisibility());
        assertTrue(game().safeBottom > 0);
        assertEquals(banner.adView.getLayoutParams().height, game().safeBottom);
        run.gl(() -> {
            game().billing.handlePurchaseResult(1, "com.renririo.chinese.solitaire.removeads", "TEST.3");
            return null;
        });
        run.frames(5);
        idle();
        run.frames(2);
        assertEquals(View.GONE, banner.adView.getVisibility());
        assertEquals(0, game().safeBottom);
        int asked = requests();
        run.frames(60);
        assertEquals(asked, requests());
    }

    static int requests() {
        int asked = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            asked += String.valueOf(item.msg).contains("ad:requested {ad_type=banner") ? 1 : 0;
        }
        return asked;
    }

    /** A coin pack's tap in the coin store reports the pack's coins (and the purchase ends unpaid). */
    @Test
    public void coinPackTapReportsItsCoins() throws Exception {
        startNewPlayer();
        firstDeal();
        mainMenu();
        assertTrue(run.tapZone(17103)); // store
        run.framesUntil(60, "CoinStoreScreen");
        run.frames(20);
        assertEquals("com.renririo.chinese.solitaire.coin_1000", game().customProductIds[0]);
        long coins = game().counters.getCounter(0);
        assertTrue(run.tapZone(17810)); // the first pack
        ShadowLooper.idleMainLooper();
        assertTrue(logged("Analytics", "payment:clicked {", "reward={\"coins\":1000}", "sku=com.renririo.chinese.solitaire.coin_1000"));
        assertEquals(coins, game().counters.getCounter(0));
    }

    /**
     * A settled purchase (as the validation task or a consume settles it) reads the pack's number
     * after the package's prefix: a coin pack credits its coins, an rs_ pack owns its store asset.
     */
    @Test
    public void settledPacksCreditCoinsAndOwnTheirAsset() throws Exception {
        startNewPlayer();
        long coins = game().counters.getCounter(0);
        run.gl(() -> {
            game().billing.handlePurchaseResult(1, "com.renririo.chinese.solitaire.coin_2500", "TEST.1");
            game().billing.handlePurchaseResult(1, "com.renririo.chinese.solitaire.rs_4001", "TEST.2");
            return null;
        });
        assertEquals(coins + 2500, game().counters.getCounter(0));
        assertEquals(2500, game().margin); // the credit's animation
        assertTrue(game().isAssetOwned(4001));
    }

    /** A won Klondike deal, started from its pregame screen, credits the coins that screen shows. */
    @Test
    public void winCreditsThePregamesCoins() throws Exception {
        startNewPlayer();
        pregame(52000); // Klondike
        int shown = game().coinsWonPerGame; // the pregame's coin line
        assertTrue(run.tapZone(17501)); // Start
        toTable();
        run.frames(10);
        assertTrue(run.tapZone(1201)); // the first-play prompt's OK
        TableGame table = game().tableGame;
        long coins = game().counters.getCounter(0);
        // the last king goes home
        TableGamesTest.playLastKing(run, table);
        for (int i = 0; i < 300 && zone(140003) < 0; i++) {
            run.frame();
        }
        assertTrue(table.gameWon);
        assertEquals(coins + shown, game().counters.getCounter(0));
    }
}
