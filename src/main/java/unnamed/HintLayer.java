/*
 * Runs the home lobby screen. Each frame it draws a layout that depends on orientation: a title, a
 * card deck for one of 16 game slots with play or resume buttons, and a button row whose order
 * comes from remote config; landscape adds a side panel with a social box and a promo area. On top
 * of that it draws popups and an animated what's-new popup with swinging mascots. The drawing code
 * registers numeric touch ids through drawPanel, addScaledButtonArea, drawButton and queueRect,
 * and handleCommand routes those ids to other screens, calling startTransition before setCanvas.
 * Most state lives in the static game object shared with other screens, while fields here carry
 * layout results between calls: the deck band written while drawing is read by onTouch for
 * swipe-to-change-slot, and the banner rectangle computed by the layouts is drawn at the end of
 * drawLayout. Layouts run measure passes before drawing passes, and onEnter and onLeave bracket
 * each visit by toggling play time.
 */
package unnamed;

import android.os.SystemClock;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import java.util.Objects;

public final class HintLayer extends BaseScreen {
    /** A banner ad showed when the daily bonus was opened from here. */
    public boolean bannerVisible;
    /**
     * Uptime in milliseconds taken when the screen is entered in mode 1; drawCardDeck subtracts it
     * from the current uptime to time the fade between a slot's title and its extra label.
     */
    public int lastResumeTime;
    /**
     * Value of game.frameTime before which another swipe step is refused; onTouch sets it to the
     * current frame time on press, then to now plus 175 after the first step and now plus 75 after
     * each later one.
     */
    public int nextSwipeTime;
    /**
     * X position that the current swipe step is measured from; set to the press x, then moved to
     * the latest touch x after every step, so each further movement in either direction can step
     * again.
     */
    public int dragStartPos;
    /**
     * Number of slot steps taken in the current drag; zero selects the longer first delay in
     * onTouch.
     */
    public int dragCount;
    /**
     * True while a drag that began inside the card deck band is in progress; actions 0 and 2 clear
     * it, and while it is set draw caps game.fpsCap at 16.
     */
    public boolean touchActive;
    /**
     * These textures belong to this screen: the draw helpers create and load them on first use,
     * replace them when they are not loaded, and releaseImages releases them together when the
     * screen is left.
     */
    public TiledBitmapTexture promoAreaImage;
    public TiledBitmapTexture themeFrameImage;
    public TiledBitmapTexture themeButtonImage;
    public TiledBitmapTexture facebookBoxImage;
    public TiledBitmapTexture facebookButtonImage;
    public TiledBitmapTexture genericUnlockImage;
    public TiledBitmapTexture titleImage;
    public TiledBitmapTexture cardDeckImage;
    public TiledBitmapTexture cardDeckDecorImage;
    public TiledBitmapTexture chooseArrowImage;
    public TiledBitmapTexture spareImage;
    /**
     * Banner rectangle in pixels, written by drawPortraitLayout or drawLayout only while
     * reloadPending is set and read at the end of drawLayout to place drawBanner; its value lasts
     * until the next layout pass rewrites it.
     */
    public int contentX;
    public int contentY;
    public int contentWidth;
    public int contentHeight;
    /**
     * Vertical band covered by the card deck, written only on a drawing pass of drawCardDeck;
     * onTouch starts a swipe only when the press y falls between these two values, inclusive.
     */
    public int cardDeckTop;
    public int cardDeckBottom;
    /**
     * Set on entering in mode 1 when inbox reports an update. While set, the title gives way
     * to the banner. onSceneLeave clears it in mode 1.
     */
    public boolean reloadPending;
    /**
     * Width and left edge of the game name area, set on each drawing pass of drawCardDeck to 67.7%
     * of the deck width, centred on the deck; the title text in drawCardDeck reuses them.
     */
    public int gameNameWidth;
    public int gameNameX;
    /**
     * Frames left before the menu music starts; onEnter sets it to 3 and draw counts it down or
     * resets it.
     */
    public int musicCountdown;
    /**
     * True for the frame in which handlePendingTransition opened the daily bonus screen; draw uses
     * it to hold back the music countdown and the rewarded offer popup on that frame.
     */
    public boolean transitioning;

    // Flags an expired deadline and opens the daily bonus screen when it was requested.
    // Returns true if the daily bonus screen was opened.
    public static boolean handlePendingTransition() {
        // The what's-new popup is tracked through pendingCount, where 0 means idle, so the daily
        // bonus only opens once that popup has fully closed.
        GameState g = RENRIRIO_Android_Main.game;
        // The daily bonus may open only when all of these hold: start-up has ended (dialogs may
        // show), the game is loaded, no what's-new hint is pending, and the what's-new popup is
        // idle (state 0).
        boolean handled = g.isDialogOpen && g.loaded && !g.hintShown2 && g.whatsNew.pendingCount == 0;

        // pendingDeadline is in seconds since the epoch. The check runs only with uid set,
        // a network up, a deadline set and no server maintenance.
        if (g.uid != 0 && ConnectivityCheck.networkState() != 0 && RENRIRIO_Android_Main.game.pendingDeadline != 0 && !RENRIRIO_Android_Main.game.maintenance) {
            // Seconds left until the deadline; for example a deadline of 1000 with a current time
            // of 1005 gives -5, which counts as expired.
            int remaining = RENRIRIO_Android_Main.game.pendingDeadline - (int) (System.currentTimeMillis() / 1000L);
            if (remaining <= 0) {
                // Sets only the top bit of pendingFlags and leaves the other bits unchanged; since
                // it is an OR, later calls after the deadline keep the bit set without other
                // effects.
                RENRIRIO_Android_Main.game.pendingFlags |= Integer.MIN_VALUE;
            }
        }

        // The deadline check above runs on every call whatever handled is; the daily bonus opens
        // only when both the readiness test and the request flag hold.
        if (handled && RENRIRIO_Android_Main.game.dailyBonusRequested) {
            // Clearing the request before switching means the daily bonus opens once per request
            // even though draw calls this every frame.
            RENRIRIO_Android_Main.game.dailyBonusRequested = false;
            DailyBonusScreen pop = RENRIRIO_Android_Main.game.dailyBonus;
            // State 5 is stored on the daily bonus screen before it becomes the canvas, so that
            // state is already set when the screen takes over.
            pop.screenState = 5;
            // Every screen switch in this class calls startTransition(4, 300, 0) just before setCanvas.
            RENRIRIO_Android_Main.game.startTransition(4, 300, 0);
            RENRIRIO_Android_Main.game.setCanvas(RENRIRIO_Android_Main.game.dailyBonus);
            return true;
        }

        return false;
    }

    // Shows a standard "check network" alert
    public static void showNoNetworkDialog() {
        // With no active instance the alert is skipped silently and callers still return as if it
        // was shown.
        if (RENRIRIO_Android_Main.activeInstance != null) {
            RENRIRIO_Android_Main.showAlert("", "Please connect to a data network to use this feature!",
                    "Okay", 0, 0, null, 0, 0, null, 0);
        }
    }

    // Opens the store panel
    public static void openStore(boolean forceRefuse) {
        // During maintenance, the maintenance message (accessToken) replaces the store.
        if (RENRIRIO_Android_Main.game.maintenance) {
            RENRIRIO_Android_Main.game.showDialog(RENRIRIO_Android_Main.game.accessToken);
            return;
        }
        // With assetIds null nothing happens at all: no sound, no transition and no screen switch.
        if (RENRIRIO_Android_Main.game.assetIds != null) {
            RENRIRIO_Android_Main.game.effects.play(RENRIRIO_Android_Main.game.selectSound, 1);
            RENRIRIO_Android_Main.game.storePanel.selectedTab = 0;
            RENRIRIO_Android_Main.game.startTransition(4, 300, 0);
            GameState game = RENRIRIO_Android_Main.game;
            CoinStoreScreen p = game.storePanel;
            // The store records the screen that was current before the switch as its parent;
            // setCanvas comes last so currentScreen is still this screen when it is read.
            p.parentScreen = game.currentScreen;
            // forceRefuse sets all four low bits of dirtyTabMask (15), false clears them; the
            // store-large command passes true and the normal store command passes false.
            p.dirtyTabMask = forceRefuse ? 15 : 0;
            game.setCanvas(p);
        }
    }

    // Measures the main menu button row and, unless flag3 is set, draws it. Returns the row's top.
    public static int layoutMainMenu(int panelLeft, int maxWidth, int startY, int spacingScale, boolean flag2, boolean flag3) {
        GameState game = RENRIRIO_Android_Main.game;
        int screenWidth = game.screenWidth;
        int screenHeight = game.screenHeight;
        int buttonHeight;
        // Button height in pixels. Landscape uses 130/768 of the height, so 1080 tall gives 182.
        // Portrait compares the long side over the short side, in 14-bit fixed point, against
        // 22937 (about 1.4 of 16384): 1080x1920 gives 29127, above it, so 1080*230/768 = 323;
        // 1536x2048 gives 21845, so 1536*160/768 = 320.
        if (screenWidth > screenHeight) {
            buttonHeight = screenHeight * 130 / 768;
        } else {
            buttonHeight = screenWidth * ((screenHeight > screenWidth ? (screenHeight << 14) / screenWidth : (screenWidth << 14) / screenHeight) <= 22937 ? 160 : 230) / 768;
        }

        // The buttons and their left-to-right order come from the remote config array; a length of
        // 0 leaves the row empty, so itemCount and totalButtonWidth stay 0.
        int maxIndex = RENRIRIO_Android_Application.instance.getRemoteArrayLength("main_menu_buttons", "order");
        int hasCoins = 0;
        int hasSettings = 0;
        int hasSticker = 0;
        int hasGames = 0;
        int hasLeaderboard = 0;
        int hasStore = 0;

        // First pass: records which known names occur. The sticker button also needs getValueAt(6)
        // above 0, and the store button also needs flag2, so portrait can show the store while the
        // landscape side panel passes false and leaves it out.
        for (int i = 0; i != maxIndex; i++) {
            String buttonName = RENRIRIO_Android_Application.instance.getRemoteArrayString(i, "main_menu_buttons", "order");
            if (Objects.compare(buttonName, "games", new StringComparator(22)) == 0) {
                hasGames = 1;
            }
            if (Objects.compare(buttonName, "sticker", new StringComparator(22)) == 0 && RENRIRIO_Android_Main.game.getValueAt(6) > 0) {
                hasSticker = 1;
            }
            if (Objects.compare(buttonName, "leaderboard", new StringComparator(22)) == 0) {
                hasLeaderboard = 1;
            }
            if (Objects.compare(buttonName, "store", new StringComparator(22)) == 0 && flag2) {
                hasStore = 1;
            }
            if (Objects.compare(buttonName, "settings", new StringComparator(22)) == 0) {
                hasSettings = 1;
            }
            if (Objects.compare(buttonName, "coins", new StringComparator(22)) == 0) {
                hasCoins = 1;
            }
        }

        game = RENRIRIO_Android_Main.game;
        // Each button texture is created if null and loaded if not loaded before its size is read;
        // its width is then scaled to buttonHeight keeping the image aspect, and this is done even
        // for buttons that will not be shown.
        TiledBitmapTexture settingsButton = game.settingsButton;
        if (settingsButton == null || !settingsButton.loaded) {
            if (settingsButton == null) {
                game.settingsButton = new TiledBitmapTexture();
            }
            RENRIRIO_Android_Main.game.settingsButton.load("/m2_home_settings_button.png");
        }
        game = RENRIRIO_Android_Main.game;
        TiledBitmapTexture settingsImage = game.settingsButton;
        int totalButtonWidth = settingsImage.width * buttonHeight / settingsImage.height;
        // Settings starts the running totals: its width counts only when present, and itemCount
        // below starts from hasSettings (0 or 1).
        if (hasSettings == 0) {
            totalButtonWidth = 0;
        }

        TiledBitmapTexture stickersButton = game.stickersButton;
        if (stickersButton == null || !stickersButton.loaded) {
            if (stickersButton == null) {
                game.stickersButton = new TiledBitmapTexture();
            }
            RENRIRIO_Android_Main.game.stickersButton.load("/m2_home_stickers_button.png");
        }
        game = RENRIRIO_Android_Main.game;
        TiledBitmapTexture stickersImage = game.stickersButton;
        int stickerW = stickersImage.width * buttonHeight / stickersImage.height;
        int itemCount;
        // The sticker check is repeated against getValueAt(6) here, so the width and count agree
        // with the first pass only while that value stays above 0.
        if (game.getValueAt(6) > 0 && hasSticker != 0) {
            itemCount = hasSettings + 1;
            totalButtonWidth += stickerW;
        } else {
            itemCount = hasSettings;
        }

        game = RENRIRIO_Android_Main.game;
        TiledBitmapTexture gmgButton = game.gmgButton;
        if (gmgButton == null || !gmgButton.loaded) {
            if (gmgButton == null) {
                game.gmgButton = new TiledBitmapTexture();
            }
            RENRIRIO_Android_Main.game.gmgButton.load("/m2_home_gmg_button.png");
        }
        game = RENRIRIO_Android_Main.game;
        TiledBitmapTexture gmgImage = game.gmgButton;
        int gamesW = gmgImage.width * buttonHeight / gmgImage.height;
        if (hasGames != 0) {
            itemCount++;
            totalButtonWidth += gamesW;
        }

        TiledBitmapTexture leaderboardButton = game.leaderboardButton;
        if (leaderboardButton == null || !leaderboardButton.loaded) {
            if (leaderboardButton == null) {
                game.leaderboardButton = new TiledBitmapTexture();
            }
            RENRIRIO_Android_Main.game.leaderboardButton.load("/m2_home_leaderboard_button.png");
        }
        game = RENRIRIO_Android_Main.game;
        TiledBitmapTexture leaderboardImage = game.leaderboardButton;
        int lbW = leaderboardImage.width * buttonHeight / leaderboardImage.height;
        if (hasLeaderboard != 0) {
            itemCount++;
            totalButtonWidth += lbW;
        }

        TiledBitmapTexture shopButton = game.shopButton;
        if (shopButton == null || !shopButton.loaded) {
            if (shopButton == null) {
                game.shopButton = new TiledBitmapTexture();
            }
            RENRIRIO_Android_Main.game.shopButton.load("/m2_home_shop_button.png");
        }
        game = RENRIRIO_Android_Main.game;
        TiledBitmapTexture shopImage = game.shopButton;
        int shopW = shopImage.width * buttonHeight / shopImage.height;
        if (hasStore != 0) {
            itemCount++;
            totalButtonWidth += shopW;
        }

        // The rewarded offer decides both which coins image is used and, in the draw pass, whether
        // the coins touch area carries command 17125 or 0.
        boolean offerAvailable = game.adManager.canShowAd("rewarded_CH_offer");
        TiledBitmapTexture coinsImg;
        if (offerAvailable) {
            game = RENRIRIO_Android_Main.game;
            TiledBitmapTexture moreCoins = game.moreCoinsButton;
            if (moreCoins == null || !moreCoins.loaded) {
                if (moreCoins == null) {
                    game.moreCoinsButton = new TiledBitmapTexture();
                }
                RENRIRIO_Android_Main.game.moreCoinsButton.load("/m2_home_morecoins_button.png");
            }
            game = RENRIRIO_Android_Main.game;
            coinsImg = game.moreCoinsButton;
        } else {
            game = RENRIRIO_Android_Main.game;
            TiledBitmapTexture moreCoins = game.moreCoinsNoNetButton;
            if (moreCoins == null || !moreCoins.loaded) {
                if (moreCoins == null) {
                    game.moreCoinsNoNetButton = new TiledBitmapTexture();
                }
                RENRIRIO_Android_Main.game.moreCoinsNoNetButton.load("/m2_home_morecoins_nonet_button.png");
            }
            game = RENRIRIO_Android_Main.game;
            coinsImg = game.moreCoinsNoNetButton;
        }
        // A null coins texture drops the coins button from both the count and the width, and the
        // draw pass then skips it too.
        if (coinsImg == null) {
            hasCoins = 0;
        }
        if (hasCoins != 0) {
            itemCount++;
            totalButtonWidth += coinsImg.width * buttonHeight / coinsImg.height;
        }

        // Scale in 14-bit fixed point that maps buttonHeight onto game.buttonSize times
        // spacingScale percent; for example buttonSize 200, spacingScale 95 and buttonHeight 323
        // give (190<<14)/323 = 9637, about 0.59.
        int scale = (game.buttonSize * spacingScale / 100 << 14) / buttonHeight;
        int width = game.screenWidth;
        int height = game.screenHeight;
        int defaultGap;
        // Gap between buttons before scaling: none in landscape, and in portrait 37% of
        // buttonHeight for aspects up to 22937 or 25% above it, so 323 gives 80.
        if (width > height) {
            defaultGap = 0;
        } else {
            defaultGap = ((height > width ? (height << 14) / width : (width << 14) / height) <= 22937 ? buttonHeight * 37 : buttonHeight * 25) / 100;
        }
        // With fewer than two visible buttons there is no gap to spread shopPadding over.
        int gapCount = itemCount - 1;
        int rowWidth = gapCount * defaultGap + totalButtonWidth;
        int gap;
        // If the scaled row fits maxWidth the scale is kept; otherwise the scale is set so the row
        // exactly fills maxWidth, for example rowWidth 2000 and maxWidth 972 give (972<<14)/2000 =
        // 7962.
        if (scale * rowWidth >> 14 <= maxWidth) {
            if (width > height) {
                gap = 0;
            } else {
                gap = ((height > width ? (height << 14) / width : (width << 14) / height) <= 22937 ? buttonHeight * 37 : buttonHeight * 25) / 100;
            }
            // In the fitting branch the gap is the same orientation gap; the span check can only
            // set it back to defaultGap, which holds the same value.
            if (LayoutMath.scaledSpan(gapCount, gap, totalButtonWidth, scale) >> 14 > maxWidth) {
                gap = defaultGap;
            }
        } else {
            scale = (maxWidth << 14) / rowWidth;
            gap = defaultGap;
        }

        // Extra width equal to 18/72 of the shop image width, scaled; adding 8192 (half of 16384)
        // before the shift rounds to the nearest pixel, so shopW 300 at scale 7962 gives 36. It is
        // added whether or not the store is shown.
        int shopPadding = shopW * 18 / 72 * scale + 8192 >> 14;
        int fullRowWidth = gapCount * gap + totalButtonWidth + shopPadding;
        // Space added after each button besides its own width: the gap plus an even share of
        // shopPadding, for example shopPadding 30 over 3 gaps with gap 40 gives 50; a single
        // button just uses the gap.
        int step = gapCount > 0 ? shopPadding / gapCount + gap : gap;
        // The row sits above startY by 105% of the scaled button height; this top edge is also the
        // return value, which drawSidePanel uses to fit its blocks above the row.
        int buttonTop = startY - (buttonHeight * 105 / 100 * scale + 8192 >> 14);
        // Hit-area factor in 14-bit fixed point: 1.65 (27033) or 1.50 (24576) in portrait
        // depending on aspect, 1.27 (20807) in landscape; it enlarges touch areas and the height
        // stored on pregame.
        int hitScale = ((width < height ? (height > width ? (height << 14) / width : (width << 14) / height) <= 22937 ? 165 : 150 : 127) << 14)
                / 100;
        // Starting x: the middle of the span panelLeft to panelLeft+maxWidth, minus an offset
        // computed from the full row width and the scale, so the row is laid out around that
        // middle.
        int buttonX = maxWidth / 2 + panelLeft - (MathUtil2.scaledOffset(fullRowWidth, scale, 2, 8192) >> 14);
        int badgeOffsetY;
        // Vertical badge offset passed to every drawButton call: -24/1536 of the height in
        // portrait (1920 gives -30), zero in landscape.
        if (width < height) {
            badgeOffsetY = height * -24 / 1536;
        } else {
            badgeOffsetY = 0;
        }
        // Scaled button size with rounding, for example 323 at scale 7962 gives 157; it is the
        // drawn height of every button and the base for the hit area.
        int buttonSize = buttonHeight * scale + 8192 >> 14;
        PregameScreen menuBtn = game.pregame;
        // Shift the pixel value up 14 bits, multiply by a 14-bit factor, then shift down twice to
        // get pixels back. drawPortraitLayout reads menuButtonSize and menuCenterY from pregame.
        menuBtn.homeButtonHeight = (int) ((long) (buttonSize << 14) * hitScale >> 14) >> 14;
        // Centre of the row in pixels, shifted by the scaled badge offset; with flag3 set this and
        // the height above are still written, which is what drawPortraitLayout's measure calls
        // rely on.
        menuBtn.homeCenterY = buttonSize / 2 + buttonTop + ((int) ((long) (badgeOffsetY << 14) * scale >> 14) >> 14);

        // With flag3 set this is a measure-only pass: pregame values are still stored, but no
        // touch areas are added and nothing is drawn.
        if (!flag3) {
            // Second pass: walks the remote order again and, for each shown button, adds a touch
            // area, draws it, moves buttonX right by its scaled width plus step and pops the
            // renderer matrix after drawButton. Command ids: games 17105, sticker 17106,
            // leaderboard 1317, store 17103, settings 17107, coins 17125.
            for (int i = 0; i != maxIndex; i++) {
                String buttonName = RENRIRIO_Android_Application.instance.getRemoteArrayString(i, "main_menu_buttons", "order");
                if (Objects.compare(buttonName, "games", new StringComparator(22)) == 0) {
                    if (hasGames != 0) {
                        GameState g = RENRIRIO_Android_Main.game;
                        TiledBitmapTexture image = g.gmgButton;
                        int imageWidth = image.width * buttonHeight / image.height;
                        int drawWidth = imageWidth * scale + 8192 >> 14;
                        // Half of the extra height added by hitScale: buttonSize 157 at 27033
                        // gives 259 rounded, so padding (259-157)/2 = 51 and the touch area spans
                        // 51 pixels above and below the drawn button.
                        int padding = ((buttonSize * hitScale + 8192 >> 14) - buttonSize) / 2;
                        g.addScaledButtonArea(0, 0, imageWidth, buttonHeight, buttonX, buttonTop, drawWidth, buttonSize, 17105, 150, padding, buttonX, drawWidth, buttonTop - padding, padding * 2 + buttonSize);
                        RENRIRIO_Android_Main.game.drawButton(1, 0, false, badgeOffsetY, imageWidth, buttonHeight, hitScale);
                        buttonX += FixedMath.scaledSum(step, imageWidth, scale, 8192) >> 14;
                        RENRIRIO_Android_Main.game.renderer.popMatrix();
                    }
                } else if (Objects.compare(buttonName, "sticker", new StringComparator(22)) == 0) {
                    if (RENRIRIO_Android_Main.game.getValueAt(6) > 0 && hasSticker != 0) {
                        GameState g = RENRIRIO_Android_Main.game;
                        TiledBitmapTexture image = g.stickersButton;
                        int imageWidth = image.width * buttonHeight / image.height;
                        int drawWidth = imageWidth * scale + 8192 >> 14;
                        int padding = ((buttonSize * hitScale + 8192 >> 14) - buttonSize) / 2;
                        g.addScaledButtonArea(0, 0, imageWidth, buttonHeight, buttonX, buttonTop, drawWidth, buttonSize, 17106, 150, padding, buttonX, drawWidth, buttonTop - padding, padding * 2 + buttonSize);
                        GameState badgeGame = RENRIRIO_Android_Main.game;
                        // The sticker badge needs all four of: sticker value above 0, autoPlay, a
                        // loaded config and a changed flag.
                        boolean hasNewSticker = badgeGame.getValueAt(6) > 0
                                && RENRIRIO_Android_Main.game.stickers.autoPlay
                                && RENRIRIO_Android_Main.game.stickers.config != null
                                && RENRIRIO_Android_Main.game.stickers.changed;
                        badgeGame.drawButton(2, 0, hasNewSticker, badgeOffsetY, imageWidth, buttonHeight, hitScale);
                        buttonX += FixedMath.scaledSum(step, imageWidth, scale, 8192) >> 14;
                        RENRIRIO_Android_Main.game.renderer.popMatrix();
                    }
                } else if (Objects.compare(buttonName, "leaderboard", new StringComparator(22)) == 0) {
                    if (hasLeaderboard != 0) {
                        GameState g = RENRIRIO_Android_Main.game;
                        TiledBitmapTexture image = g.leaderboardButton;
                        int imageWidth = image.width * buttonHeight / image.height;
                        int drawWidth = imageWidth * scale + 8192 >> 14;
                        int padding = ((buttonSize * hitScale + 8192 >> 14) - buttonSize) / 2;
                        g.addScaledButtonArea(0, 0, imageWidth, buttonHeight, buttonX, buttonTop, drawWidth, buttonSize, 1317, 150, padding, buttonX, drawWidth, buttonTop - padding, padding * 2 + buttonSize);
                        GameState badgeGame = RENRIRIO_Android_Main.game;
                        // The leaderboard badge shows until leaderboardViewed becomes true.
                        badgeGame.drawButton(3, 0, !badgeGame.leaderboardViewed, badgeOffsetY, imageWidth, buttonHeight, hitScale);
                        buttonX += FixedMath.scaledSum(step, imageWidth, scale, 8192) >> 14;
                        RENRIRIO_Android_Main.game.renderer.popMatrix();
                    }
                } else if (Objects.compare(buttonName, "store", new StringComparator(22)) == 0) {
                    if (hasStore != 0) {
                        GameState g = RENRIRIO_Android_Main.game;
                        TiledBitmapTexture image = g.shopButton;
                        int imageWidth = image.width * buttonHeight / image.height;
                        int drawWidth = imageWidth * scale + 8192 >> 14;
                        int padding = ((buttonSize * hitScale + 8192 >> 14) - buttonSize) / 2;
                        g.addScaledButtonArea(0, 0, imageWidth, buttonHeight, buttonX, buttonTop, drawWidth, buttonSize, 17103, 150, padding, buttonX, drawWidth, buttonTop - padding, padding * 2 + buttonSize);
                        GameState badgeGame = RENRIRIO_Android_Main.game;
                        // The store badge shows while the seen store version is below the current
                        // one; equal or higher versions hide it.
                        badgeGame.drawButton(4, 0, badgeGame.seenStoreVersion < badgeGame.storeVersion, badgeOffsetY, imageWidth, buttonHeight, hitScale);
                        buttonX += FixedMath.scaledSum(step, imageWidth, scale, 8192) >> 14;
                        RENRIRIO_Android_Main.game.renderer.popMatrix();
                    }
                } else if (Objects.compare(buttonName, "settings", new StringComparator(22)) == 0) {
                    if (hasSettings != 0) {
                        GameState g = RENRIRIO_Android_Main.game;
                        TiledBitmapTexture image = g.settingsButton;
                        int imageWidth = image.width * buttonHeight / image.height;
                        int drawWidth = imageWidth * scale + 8192 >> 14;
                        int padding = ((buttonSize * hitScale + 8192 >> 14) - buttonSize) / 2;
                        g.addScaledButtonArea(0, 0, imageWidth, buttonHeight, buttonX, buttonTop, drawWidth, buttonSize, 17107, 150, padding, buttonX, drawWidth, buttonTop - padding, padding * 2 + buttonSize);
                        RENRIRIO_Android_Main.game.drawButton(6, 0, false, badgeOffsetY, imageWidth, buttonHeight, hitScale);
                        buttonX += FixedMath.scaledSum(step, imageWidth, scale, 8192) >> 14;
                        RENRIRIO_Android_Main.game.renderer.popMatrix();
                    }
                } else if (Objects.compare(buttonName, "coins", new StringComparator(22)) == 0) {
                    if (hasCoins != 0) {
                        int imageWidth = coinsImg.width * buttonHeight / coinsImg.height;
                        int drawWidth = imageWidth * scale + 8192 >> 14;
                        int padding = ((buttonSize * hitScale + 8192 >> 14) - buttonSize) / 2;
                        // Without the rewarded offer the coins button gets command 0, so pressing
                        // it matches no case in handleCommand.
                        RENRIRIO_Android_Main.game.addScaledButtonArea(0, 0, imageWidth, buttonHeight, buttonX, buttonTop, drawWidth, buttonSize, offerAvailable ? 17125 : 0, 150, padding, buttonX,
                                drawWidth, buttonTop - padding, padding * 2 + buttonSize);
                        RENRIRIO_Android_Main.game.drawButton(11, 0, false, badgeOffsetY, imageWidth, buttonHeight, hitScale);
                        buttonX += FixedMath.scaledSum(step, imageWidth, scale, 8192) >> 14;
                        RENRIRIO_Android_Main.game.renderer.popMatrix();
                    }
                } else {
                    // Names that match no known button are logged and skipped without moving
                    // buttonX, so they leave no gap.
                    RENRIRIO_Android_Application.logError("Unknown main menu button: %s " + buttonName);
                }
            }
        }
        return buttonTop;
    }

    @Override
    public final void onReload() {
        // Releases the shared home background textures and animation data; the null checks allow
        // for backgrounds without an image or overlay.
        TiledBitmapTexture background = RENRIRIO_Android_Main.game.homeBackground.image;
        if (background != null) {
            background.release();
        }
        TiledBitmapTexture overlay = RENRIRIO_Android_Main.game.homeBackground.overlay;
        if (overlay != null) {
            overlay.release();
        }
        SpriteAnimator.clearSprite(RENRIRIO_Android_Main.game.homeAnimation);
        // Group 16 is the animation sheet set unloaded with the home background; other groups,
        // such as group 8 loaded for the what's-new popup, are left alone.
        RENRIRIO_Android_Main.game.animPlayer.unloadSheets(16);
    }

    // Called when this scene is left
    @Override
    public final void onLeave(int mode) {
        // Mode 3 leaves everything in place, including play time, so the screen's images and
        // timers survive that kind of exit.
        if (mode != 3) {
            this.releaseImages();
            // Row 0 of the cells is cleared on every leave except modes 0 and 3.
            if (mode != 0) {
                RENRIRIO_Android_Main.game.clearCellsRow(0);
            }

            // Mode 1 mirrors onEnter's mode 1: the inbox shown there is hidden here, and the
            // leaderboard is deactivated.
            if (mode == 1) {
                if (this.reloadPending) {
                    this.reloadPending = false;
                    // inbox stays shown if the daily bonus screen is current and showing.
                    if (!(RENRIRIO_Android_Main.game.currentScreen == RENRIRIO_Android_Main.game.dailyBonus && RENRIRIO_Android_Main.game.dailyBonus.active)) {
                        RENRIRIO_Android_Main.game.inbox.hide();
                    }
                }

                RENRIRIO_Android_Main.game.leaderboards.active = false;
            }

            // onEnter toggles play time on every entry, and this toggles it again on each leave
            // except mode 3, so the two calls pair up.
            RENRIRIO_Android_Main.game.togglePlayTime();
        }
    }

    // Handles menu/notify
    @Override
    public final void handleInput(int event) {
        if (event == 2) {
            int param = RENRIRIO_Android_Main.game.currentDialog;
        }
    }

    // Handles a button press
    @Override
    public final void handleCommand(int buttonId) {
        if (buttonId == 2) {
            // Id 2 is replaced by the id of the current dialog
            buttonId = RENRIRIO_Android_Main.game.currentDialog;
        }

        // While the what's-new popup is up, ids 2, 3 and 17112 start its close; a second press
        // while it is already closing does nothing, and other ids fall through to the normal
        // handling below.
        GameState game = RENRIRIO_Android_Main.game;
        WhatsNewState whatsNew = game.whatsNew;
        if (whatsNew.pendingCount != 0 &&
                (buttonId == 2 || buttonId == 3 || buttonId == 17112)) {
            // Start closing the "what's new" popup
            if (!whatsNew.closing) {
                whatsNew.closing = true;
                // Resetting startTime restarts the clock that draw uses, so the 700 ms slide-out
                // always runs from its start before pendingCount returns to 0.
                whatsNew.startTime = (int) SystemClock.uptimeMillis();
                return;
            }
        } else if (game.resultsScreen.isActive()) {
            // While the results screen is active it receives every id, and none of the lobby
            // commands below run.
            if (RENRIRIO_Android_Main.game.resultsScreen.isActive()) {
                RENRIRIO_Android_Main.game.resultsScreen.onEvent(buttonId);
            }
            return;
        } else {
            GameState gs = RENRIRIO_Android_Main.game;
            PopupController modal = gs.popup;
            int specialCode = modal.state;
            // An open popup (nonzero state) takes every id, and id 17400 always goes to the popup
            // even when it is closed; specialCode is 0 for everything below.
            if (specialCode != 0 || buttonId == 17400) {
                modal.handleInput(buttonId);
                return;
            }

            if (buttonId == 53005) {
                modal.open(5);
                return;
            }

            if (buttonId == 17111) {
                // Previous game
                gs.startSlotTransition(0, gs.selectedSlot, true);
                GameState g = RENRIRIO_Android_Main.game;
                // Adding 15 before taking the remainder steps back by one with wrap-around: slot 0
                // becomes 15. The transition is started from the old slot before the change.
                g.selectedSlot = (short) ((g.selectedSlot + 15) % 16);
                return;
            }

            if (buttonId == 17110) {
                // Next game
                gs.startSlotTransition(0, gs.selectedSlot, true);
                GameState g = RENRIRIO_Android_Main.game;
                // Steps forward by one with wrap-around: slot 15 becomes 0.
                g.selectedSlot = (short) ((g.selectedSlot + 1) % 16);
                return;
            }

            if (buttonId == 17107) {
                // Settings menu
                if (gs.analytics != null) {
                    AnalyticsEvent ev = EventLogBuffer.createSnapshot("lobby_button:clicked");
                    ev.putString("feature", "game");
                    ev.putString("popup_type", "settings");
                    ev.send();
                }
                RENRIRIO_Android_Main.game.effects.play(RENRIRIO_Android_Main.game.selectSound, 1);
                RENRIRIO_Android_Main.game.startTransition(4, 300, 0);
                GameState g = RENRIRIO_Android_Main.game;
                g.settingsScreen.selectedTab = 0;
                // The settings screen opens on its first tab and keeps a reference to this screen
                // as the one it came from.
                g.settingsScreen.previousScreen = this;
                g.setCanvas(g.settingsScreen);
                return;
            }

            if (buttonId == 17125) {
                // More coins button
                if (gs.analytics != null) {
                    AnalyticsEvent ev = EventLogBuffer.createSnapshot("lobby_button:clicked");
                    ev.putString("feature", "game");
                    ev.putString("popup_type", "coins");
                    ev.send();
                }

                // Reward amount for the rewarded offer comes from value 47; zero or negative
                // values fall back to 100 coins.
                int coinReward = RENRIRIO_Android_Main.game.getValueAt(47);
                if (coinReward <= 0) {
                    coinReward = 100;
                }

                if (RENRIRIO_Android_Main.game.analytics != null) {
                    AnalyticsEvent ev = MathUtil4.createEvent("button:clicked", "feature", "game", "popup_type", "rewarded_CH_offer");
                    ev.putString("action", "watch_ad");
                    ev.send();
                }

                // The reward is passed to recordMove together with type 8 and the placement name;
                // two analytics events are sent first when analytics is present.
                RENRIRIO_Android_Main.game.recordMove(coinReward, 8, "rewarded_CH_offer");
                return;
            }

            if (buttonId == 17105) {
                // Games button
                if (gs.analytics != null) {
                    AnalyticsEvent ev = EventLogBuffer.createSnapshot("lobby_button:clicked");
                    ev.putString("feature", "game");
                    ev.putString("popup_type", "games");
                    ev.send();
                }
                RENRIRIO_Android_Main.game.effects.play(RENRIRIO_Android_Main.game.selectSound, 1);

                // Without a network the select sound has played once and the alert is shown; with
                // a network the sound is played a second time.
                if (ConnectivityCheck.networkState() == 0) {
                    showNoNetworkDialog();
                    return;
                }

                RENRIRIO_Android_Main.game.effects.play(RENRIRIO_Android_Main.game.selectSound, 1);
                // Setting isUnlocked makes drawCardDeck draw a spinner over the deck from then on.
                RENRIRIO_Android_Main.game.isUnlocked = true;

                String gameLink = RENRIRIO_Android_Main.game.gmgUrl;
                // A link that is null or at most one character long falls back to a store search
                // URL; any longer string is opened as it is.
                if (gameLink == null || gameLink.length() <= 1) {
                    RENRIRIO_Android_Main.activeInstance.openUrl("market://search?q=pub:%22Example%20Games%22");
                    return;
                }

                RENRIRIO_Android_Main.activeInstance.openUrl(RENRIRIO_Android_Main.game.gmgUrl);
                return;
            }

            if (buttonId == 17106) {
                // Stickers button
                if (gs.analytics != null) {
                    AnalyticsEvent ev = EventLogBuffer.createSnapshot("lobby_button:clicked");
                    ev.putString("feature", "game");
                    ev.putString("popup_type", "sticker");
                    ev.send();
                }

                RENRIRIO_Android_Main.game.effects.play(RENRIRIO_Android_Main.game.selectSound, 1);
                GameState g = RENRIRIO_Android_Main.game;
                // Sticker screen 6 is selected before the refresh, so refreshStickers runs with
                // that screen already chosen.
                g.stickers.currentScreen2 = 6;
                g.refreshStickers();
                return;
            }

            if (buttonId == 1332) {
                // 1332 is the full-screen touch id queued under the help page, so a tap anywhere
                // there begins task 2.
                gs.tryBeginTask(2);
                return;
            }

            if (buttonId >= 1333 && buttonId <= 1349) {
                // Ids 1333 to 1349 select help page 0 to 16; a nonzero pendingAction of 0 or more
                // makes the layouts draw that page and stops onTouch from starting deck swipes.
                gs.pendingAction = buttonId - 1333;
                gs.resetPending();
                return;
            }

            if (buttonId == 17113) {
                // Setting hintShown makes the layouts show the Daily 3 dialog, whose full-screen
                // touch id 17114 leads to the case below.
                gs.hintShown = true;
                gs.resetPending();
                return;
            }

            if (buttonId == 17114) {
                // Daily 3 popup
                gs.tryBeginTask(8);
                return;
            }

            if (buttonId == 1326) {
                // Dismisses the sticker overlay
                gs.pendingPopup = false;
                return;
            }

            if (buttonId == 17101) {
                // New game button
                gs.refreshSlots(false, false);
                RENRIRIO_Android_Main.game.effects.play(RENRIRIO_Android_Main.game.selectSound, 1);
                GameState g = RENRIRIO_Android_Main.game;
                g.pregame.mode = 5;
                g.startTransition(4, 300, 0);
                RENRIRIO_Android_Main.game.setCanvas(RENRIRIO_Android_Main.game.pregame);
                return;
            }

            if (buttonId == 17100) {
                // Resume button
                gs.showOffers(true);
                return;
            }

            if (buttonId == 17102) {
                // Forces slot 5 and opens pregame mode 5; unlike the other switches the transition
                // starts before the sound, and the select sound plays twice.
                gs.startTransition(4, 300, 0);
                RENRIRIO_Android_Main.game.effects.play(RENRIRIO_Android_Main.game.selectSound, 1);
                GameState g = RENRIRIO_Android_Main.game;
                g.selectedSlot = 5;
                g.refreshSlots(false, false);
                RENRIRIO_Android_Main.game.effects.play(RENRIRIO_Android_Main.game.selectSound, 1);
                GameState board = RENRIRIO_Android_Main.game;
                PregameScreen pregame = board.pregame;
                pregame.mode = 5;
                board.setCanvas(pregame);
                return;
            }

            if (buttonId == 17103) {
                // Store button
                if (gs.analytics != null) {
                    AnalyticsEvent ev = EventLogBuffer.createSnapshot("lobby_button:clicked");
                    ev.putString("feature", "game");
                    ev.putString("popup_type", "store");
                    ev.send();
                }

                openStore(false);
                return;
            }

            if (buttonId == 17104) {
                // Store large button
                if (gs.analytics != null) {
                    AnalyticsEvent ev = EventLogBuffer.createSnapshot("lobby_button:clicked");
                    ev.putString("feature", "game");
                    ev.putString("popup_type", "store_large");
                    ev.send();
                }

                openStore(true);
                return;
            }

            // Every id other than 17108 and 17109 ends in this block; those two (17109 is the
            // logged-out social box button) reach the login path below.
            if (buttonId != 17108 && buttonId != 17109) {
                if (buttonId == 17124) {
                    // Invite friends button
                    if (FacebookConnectManager.isSessionReady()) {
                        RENRIRIO_Android_Main.game.facebook.showGameRequestDialog();
                    }

                    return;
                }

                // Ids that match nothing here end without any effect.
                if (buttonId == 2 && specialCode == 0) {
                    return;
                }

                if (buttonId == 1317) {
                    // Leaderboard button
                    if (gs.analytics != null) {
                        AnalyticsEvent ev = EventLogBuffer.createSnapshot("lobby_button:clicked");
                        ev.putString("feature", "game");
                        ev.putString("popup_type", "leaderboard");
                        ev.send();
                    }

                    // During maintenance the leaderboard shows the maintenance message instead,
                    // like openStore.
                    if (RENRIRIO_Android_Main.game.maintenance) {
                        RENRIRIO_Android_Main.game.showDialog(RENRIRIO_Android_Main.game.accessToken);
                    } else {
                        RENRIRIO_Android_Main.game.effects.play(RENRIRIO_Android_Main.game.selectSound, 1);
                        RENRIRIO_Android_Main.game.leaderboards.open(1);
                    }
                }
                return;
            }

            // Login button
            if (gs.maintenance) {
                RENRIRIO_Android_Main.game.showDialog(RENRIRIO_Android_Main.game.accessToken);
                return;
            }

            if (ConnectivityCheck.networkState() == 0) {
                showNoNetworkDialog();
                return;
            }

            // The login popup is opened before pendingCommand is set, so the command is stored on
            // a popup that is already open.
            RENRIRIO_Android_Main.game.popup.open(10);
            RENRIRIO_Android_Main.game.popup.pendingCommand = 1;
        }
    }

    // Frame draw
    @Override
    public final void draw() {
        GameState game;
        // Sticker features, including the clock here, are gated on value 6 being above 0.
        if (RENRIRIO_Android_Main.game.getValueAt(6) > 0) {
            RENRIRIO_Android_Main.game.stickers.advanceClock();
        }

        RENRIRIO_Android_Main.game.updateState();
        this.transitioning = false;
        // transitioning is cleared first and then set from this frame's result, so it is true only
        // in the frame that opened the daily bonus.
        boolean handled = handlePendingTransition();
        this.transitioning = handled;
        if (!handled) {
            game = RENRIRIO_Android_Main.game;
            if (!game.hintShown2) {
                int whatsNewState = game.whatsNew.pendingCount;
            }
        }
        if (!handled) {
            game = RENRIRIO_Android_Main.game;
            if (!game.hintShown2) {
                int whatsNewState = game.whatsNew.pendingCount;
            }
        }

        // Starts the menu music a few frames after the menu settles
        if (ConnectivityCheck.networkState() != 0
                && (!RENRIRIO_Android_Main.game.pendingFlagsOk || this.transitioning || RENRIRIO_Android_Main.game.isBusy || this.musicCountdown <= 0)) {
            this.musicCountdown = 3;
        } else if (--this.musicCountdown == 0) {
            game = RENRIRIO_Android_Main.game;
            // A maxMoves value of 1 marks that the menu music has already been started, so the
            // countdown reaching zero again does not restart it.
            if (game.maxMoves != 1) {
                if (game.effects != null) {
                    game.effects.stop();
                }

                RENRIRIO_Android_Main.game.maxMoves = 1;
                if (RENRIRIO_Android_Main.game.effects != null) {
                    RENRIRIO_Android_Main.game.effects.playMusic("/menu_music");
                }
            }
        }

        game = RENRIRIO_Android_Main.game;
        if (game.needsRefresh) {
            // While needsRefresh stays set, a user data sync is requested on every frame.
            game.syncManager.syncUserData(1);
        }

        RENRIRIO_Android_Main.game.tickAnimations();
        // Saves the previous layout flags while 15 is applied for the screen; they are restored
        // after the offer check near the end of the frame.
        int savedLayout = RENRIRIO_Android_Main.game.applyLayoutFlags(15, false);
        if (RENRIRIO_Android_Main.game.adManager.isRewarded()) {
            RENRIRIO_Android_Main.game.drawScrollBars();
        }

        game = RENRIRIO_Android_Main.game;
        int screenWidth = game.screenWidth;
        int screenHeight = game.screenHeight;
        if (screenWidth > screenHeight) {
            int aspect = (screenWidth << 14) / screenHeight;
        } else {
            int aspect = (screenHeight << 14) / screenWidth;
        }
        // A full drawing pass of the layout, so the deck band and banner rectangle are refreshed
        // every frame.
        drawLayout(false);
        RENRIRIO_Android_Main.game.leaderboards.tick();
        PopupController popups = RENRIRIO_Android_Main.game.popup;
        if (popups.state != 0) {
            popups.draw();
        }

        game = RENRIRIO_Android_Main.game;
        // A pending hint opens the popup in state 1 with its timers and frame count cleared; the
        // version it is shown for is saved as seen.
        if (game.isDialogOpen && game.hintShown2) {
            game.hintShown2 = false;
            game.saveGlobal();
            WhatsNewState reset = game.whatsNew;
            reset.pendingCount = 1;
            reset.closing = false;
            reset.startTime = 0;
            reset.frameCount = 0;
        }

        // showWhatsNew may change pendingCount, so the state is read again afterwards and only
        // state 1 draws the popup.
        WhatsNewState whatsNew = game.whatsNew;
        int state = whatsNew.pendingCount;
        if (state != 0) {
            if (state != 0) {
                whatsNew.showWhatsNew();
                int newState = whatsNew.pendingCount;
                if (newState != 0) {
                    if (newState == 1) {
                        // "What's new" popup
                        whatsNew.frameCount++;
                        // The popup, star, rope and title textures live on the what's-new state
                        // and are created or reloaded on demand, like the other textures.
                        TiledBitmapTexture popup = whatsNew.pile1;
                        if (popup == null || !popup.loaded) {
                            if (popup == null) {
                                popup = new TiledBitmapTexture();
                                whatsNew.pile1 = popup;
                            }
                            popup.load("/m2_whats_new_popup.png");
                        }
                        TiledBitmapTexture star = whatsNew.pile2;
                        if (star == null || !star.loaded) {
                            if (star == null) {
                                star = new TiledBitmapTexture();
                                whatsNew.pile2 = star;
                            }
                            star.load("/m2_whats_new_star.png");
                        }
                        TiledBitmapTexture rope = whatsNew.pile3;
                        if (rope == null || !rope.loaded) {
                            if (rope == null) {
                                rope = new TiledBitmapTexture();
                                whatsNew.pile3 = rope;
                            }
                            rope.load("/m2_whats_new_rope.png");
                        }
                        TiledBitmapTexture title;
                        // New users and returning users get different title images; only the
                        // chosen one is loaded.
                        if (whatsNew.newUser) {
                            TiledBitmapTexture newUserTitle = whatsNew.pile4;
                            if (newUserTitle == null || !newUserTitle.loaded) {
                                if (newUserTitle == null) {
                                    newUserTitle = new TiledBitmapTexture();
                                    whatsNew.pile4 = newUserTitle;
                                }
                                newUserTitle.load("/m2_whats_new_title_new_user.png");
                            }
                            title = whatsNew.pile4;
                        } else {
                            TiledBitmapTexture returningTitle = whatsNew.pile5;
                            if (returningTitle == null || !returningTitle.loaded) {
                                if (returningTitle == null) {
                                    returningTitle = new TiledBitmapTexture();
                                    whatsNew.pile5 = returningTitle;
                                }
                                returningTitle.load("/m2_whats_new_title_returning_user.png");
                            }
                            title = whatsNew.pile5;
                        }
                        // achievementPending makes the mascot sheet load and the sprite creation
                        // happen once for each time the popup is shown; the sprite handle is kept
                        // in achievementTask.
                        if (!whatsNew.achievementPending) {
                            whatsNew.achievementPending = true;
                            RENRIRIO_Android_Main.game.animPlayer.loadSheet(8, 0, "/youwin.anm");
                            whatsNew.achievementTask = RENRIRIO_Android_Main.game.animPlayer.createSprite("youwin");
                            RENRIRIO_Android_Main.game.animPlayer.setAnimationByName(whatsNew.achievementTask, "youwin");
                        }

                        // Dim the screen behind the popup
                        game = RENRIRIO_Android_Main.game;
                        // Alpha 192 of 255 dims the screen behind the popup with a full-screen
                        // rectangle, and alpha returns to 255 after it.
                        game.renderer.alpha = 192;
                        game.overlayMode = 0;
                        int savedDim = game.applyLayoutFlags(0, false);
                        game = RENRIRIO_Android_Main.game;
                        game.drawRect(0, 0, game.screenWidth, game.screenHeight);
                        RENRIRIO_Android_Main.game.applyLayoutFlags(savedDim, true);
                        game = RENRIRIO_Android_Main.game;
                        game.renderer.alpha = 255;
                        game.focusIndex = 0;
                        if (whatsNew.frameCount >= 10) {
                            // currentDialog is cleared here and set to 17112 after the popup is
                            // drawn, so the command mapping in handleCommand turns id 2 into the
                            // close id.
                            game.currentDialog = 0;
                            int savedPopupLayout = game.applyLayoutFlags(32, false);
                            game = RENRIRIO_Android_Main.game;
                            int width = game.screenWidth;
                            int height = game.screenHeight;
                            int popupHeight;
                            int popupWidth;
                            // Landscape: popup height is 94% of the screen height and width
                            // follows the image aspect. Portrait: width is 98% of the screen width
                            // for aspects up to 22937 or 100% above, and height follows the
                            // aspect, so 1080x1920 gives width 1080.
                            if (width > height) {
                                if (height > width) {
                                    int aspect = (height << 14) / width;
                                } else {
                                    int aspect = (width << 14) / height;
                                }
                                popupHeight = height * 94 / 100;
                                whatsNew.height = popupHeight;
                                TiledBitmapTexture background = whatsNew.pile1;
                                popupWidth = background.width * popupHeight / background.height;
                                whatsNew.width = popupWidth;
                            } else {
                                popupWidth = ((height > width ? (height << 14) / width : (width << 14) / height) <= 22937 ? 98 : 100) * width
                                        / 100;
                                whatsNew.width = popupWidth;
                                TiledBitmapTexture background = whatsNew.pile1;
                                popupHeight = background.height * popupWidth / background.width;
                                whatsNew.height = popupHeight;
                            }
                            // The popup is centred on the screen; offsetY below moves it
                            // vertically during the slide.
                            whatsNew.x = (width - popupWidth) / 2;
                            whatsNew.y = (height - popupHeight) / 2;
                            if (16 < game.fpsCap) {
                                game.fpsCap = 16;
                            }

                            int now = (int) SystemClock.uptimeMillis();
                            int startTime = whatsNew.startTime;
                            // A startTime of 0 means the popup has just opened: the clock starts
                            // now and the mascots begin with their first swing, which waits 500
                            // ms.
                            if (startTime == 0) {
                                whatsNew.startTime = now;
                                whatsNew.swinging = true;
                                whatsNew.phaseStart = 0;
                                whatsNew.firstSwing = true;
                                startTime = now;
                            }
                            int elapsed = now - startTime;

                            // Slide-in / slide-out progress in 14-bit fixed point
                            int slide;
                            // Both directions turn elapsed time into an angle from 0 to 4915 over
                            // 700 ms and divide its sine by sin(4915), giving a 14-bit slide from
                            // 0 to 16384. For example elapsed 350 gives angle (8192*4915)>>14 =
                            // 2457. Closing runs the angle backwards, and at 700 ms pendingCount
                            // becomes 0, which ends the popup.
                            if (whatsNew.closing) {
                                int angle = (int) ((700 - elapsed << 14) / 700 * 4915L >> 14);
                                long numerator = (long) GameState.sin(angle) << 14;
                                slide = (int) (numerator / GameState.sin(4915));
                                game = RENRIRIO_Android_Main.game;
                                if (16 < game.fpsCap) {
                                    game.fpsCap = 16;
                                }
                                if (elapsed >= 700) {
                                    whatsNew.pendingCount = 0;
                                }
                            } else if (elapsed <= 700) {
                                int angle = (int) ((elapsed << 14) / 700 * 4915L >> 14);
                                long numerator = (long) GameState.sin(angle) << 14;
                                slide = (int) (numerator / GameState.sin(4915));
                                game = RENRIRIO_Android_Main.game;
                                if (16 < game.fpsCap) {
                                    game.fpsCap = 16;
                                }
                            } else {
                                // After 700 ms the open popup stays fully in place.
                                slide = 16384;
                            }

                            game = RENRIRIO_Android_Main.game;
                            // Slide 0 puts the popup just above the screen and 16384 puts it at
                            // its centred spot. For example a screen 1920 tall and a popup 1400
                            // tall give travel 1660 and y 260: at slide 0 offsetY is -1660, so the
                            // popup spans -1400 to 0; at 16384 offsetY is 0.
                            int travel = (game.screenHeight + whatsNew.height) / 2;
                            whatsNew.offsetY = ((int) ((long) (travel << 14) * slide >> 14) >> 14) - travel;
                            // Everything up to the Let's Play button is drawn inside this
                            // translated matrix, and it is popped after the button.
                            game.renderer.pushMatrix();
                            RENRIRIO_Android_Main.game.renderer.translate(0, whatsNew.offsetY << 14);

                            // Ropes holding the popup
                            game = RENRIRIO_Android_Main.game;
                            // Each rope starts screenHeight/8 above the top edge and ends 33/512
                            // of the popup height below its top. It is 4/512 of the popup width
                            // wide, centred at 105/512 (left) or 395/512 (right) across the popup.
                            int ropeOverhang = game.screenHeight >> 3;
                            int popupW = whatsNew.width;
                            int ropeWidth = popupW * 4 / 512;
                            int popupY = whatsNew.y;
                            int ropeLength = whatsNew.height * 33 / 512 + popupY + ropeOverhang;
                            int leftRopeCenter = MathUtil2.scaledOffset(popupW, 105, 512, whatsNew.x);
                            int halfRope = ropeWidth / 2;
                            int leftRopeX = leftRopeCenter - halfRope;
                            int ropeTop = -ropeOverhang;
                            TiledBitmapTexture ropeImage = whatsNew.pile3;
                            int ropeImageWidth = ropeImage.width;
                            int ropeImageHeight = ropeImage.height;
                            int leftX0 = leftRopeX << 14;
                            int ropeBottomY = ropeTop + ropeLength << 14;
                            int leftX1 = leftRopeX + ropeWidth << 14;
                            int ropeTopY = ropeTop << 14;
                            int ropeSourceWidth = ropeImageWidth << 14;
                            int ropeSourceHeight = ropeImageHeight * ropeLength / ropeWidth << 14;
                            // The rope corners are listed bottom edge first, where the background
                            // lists its top edge first; the source height is the image height
                            // times the rope's length-to-width ratio.
                            game.renderer.drawSpriteRegion(ropeImage, leftX0, ropeBottomY, leftX1, ropeBottomY, leftX0, ropeTopY, leftX1, ropeTopY, 0, 0,
                                    ropeSourceWidth, ropeSourceHeight, 16777215);
                            int popupLeft = whatsNew.x;
                            int rightRopeX = whatsNew.width * 395 / 512 + popupLeft - halfRope;
                            int rightX0 = rightRopeX << 14;
                            int rightX1 = rightRopeX + ropeWidth << 14;
                            RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(whatsNew.pile3, rightX0, ropeBottomY, rightX1, ropeBottomY, rightX0,
                                    ropeTopY, rightX1, ropeTopY, 0, 0, ropeSourceWidth, ropeSourceHeight, 16777215);

                            // Popup background
                            TiledBitmapTexture background = whatsNew.pile1;
                            int backgroundX = whatsNew.x;
                            int backgroundLeft = backgroundX << 14;
                            int backgroundY = whatsNew.y;
                            int backgroundTop = backgroundY << 14;
                            int backgroundRight = backgroundX + whatsNew.width << 14;
                            int backgroundBottom = backgroundY + whatsNew.height << 14;
                            RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(background, backgroundLeft, backgroundTop, backgroundRight, backgroundTop,
                                    backgroundLeft, backgroundBottom, backgroundRight, backgroundBottom, 0, 0, background.width << 14,
                                    background.height << 14, 16777215);

                            // Title
                            int titleBase = whatsNew.width;
                            // Title size is 52.4% by 7.6% of the popup width, centred across the
                            // popup and placed near its top.
                            int titleWidth = titleBase * 524 / 1000;
                            int titleHeight = titleBase * 76 / 1000;
                            int titleY = MathUtil2.scaledOffset(titleBase, 103, 1000, whatsNew.y);
                            int titleX = CenterMath.centerOffset(titleBase, titleWidth, 2, whatsNew.x);
                            int titleLeft = titleX << 14;
                            int titleTop = titleY << 14;
                            int titleRight = titleX + titleWidth << 14;
                            int titleBottom = titleY + titleHeight << 14;
                            RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(title, titleLeft, titleTop, titleRight, titleTop, titleLeft, titleBottom,
                                    titleRight, titleBottom, 0, 0, title.width << 14, title.height << 14, 16777215);

                            // Text lines with star bullets, laid out in a 1000-unit wide space
                            String[] lines = whatsNew.messages;
                            int textBase = whatsNew.width;
                            // The transform scales by popup width / 1000 about the popup centre,
                            // so the text works in 1000-unit coordinates: width 1080 gives 17694.
                            // A 568-unit column runs from 283 units left of centre, and its top is
                            // half the popup height in units above centre, moved 175 units down.
                            int textScale = (textBase << 14) / 1000;
                            int textCenterX = textBase / 2 + whatsNew.x << 14;
                            RENRIRIO_Android_Main.game.renderer.applyTransform(textScale, textScale, textCenterX, whatsNew.height / 2 + whatsNew.y << 14, 0);
                            RENRIRIO_Android_Main.game.font.findNearestColor(16777215, 8328756);
                            int boxX = whatsNew.x;
                            int boxWidth = whatsNew.width;
                            int textLeft = boxWidth / 2 + boxX - 283;
                            int boxY = whatsNew.y;
                            int boxHeight = whatsNew.height;
                            int textTop = boxHeight / 2 + boxY - (boxHeight * 1000 / boxWidth / 2 - 175);
                            TiledBitmapTexture starImage = whatsNew.pile2;
                            int starImageWidth = starImage.width;
                            int starImageHeight = starImage.height;
                            // Each star bullet spans baseY+42614 to baseY+809354, a height of
                            // 766740 in 14-bit fixed point (about 46.8 units); its width keeps the
                            // star image aspect, and it sits just left of the text column.
                            int starWidth = 766740 * starImageWidth / starImageHeight;
                            int starX = (textLeft << 14) - starWidth;
                            int maxLineWidth = 0;
                            int totalTextHeight = 0;
                            int lineIndex = 0;
                            int lineCount;
                            // Measuring pass: drawWrappedText with false returns each message's
                            // height, and lastTextWidth gives its width; these sum the heights and
                            // find the widest line.
                            while (true) {
                                lineCount = whatsNew.messageCount;
                                if (lineIndex >= lineCount) {
                                    break;
                                }
                                totalTextHeight += RENRIRIO_Android_Main.game.drawWrappedText(false, lines[lineIndex], 0, 0, 568, 999999, -7, 0, 0, 52);
                                int lastWidth = RENRIRIO_Android_Main.game.lastTextWidth;
                                if (maxLineWidth < lastWidth) {
                                    maxLineWidth = lastWidth;
                                }
                                lineIndex++;
                            }
                            int lineGap;
                            // Leftover height out of 605 units is shared evenly among lineCount+1
                            // gaps, for example three lines totalling 305 give (605-305)/4 = 75.
                            // With one line or none the gap is 0.
                            if (lineCount <= 1) {
                                lineGap = 0;
                            } else {
                                lineGap = (605 - totalTextHeight) / (lineCount + 1);
                            }
                            int lineY = textTop + lineGap;
                            // The widest line is centred in the 568-unit column, and every line
                            // and bullet shares that same left edge.
                            int indent = (568 - maxLineWidth) / 2;
                            int lineX = textLeft + indent;
                            int bulletX = starX + (indent << 14);
                            for (int line = 0; line < whatsNew.messageCount; line++) {
                                int lineHeight = RENRIRIO_Android_Main.game.drawWrappedText(true, lines[line], lineX, lineY, 568, 999999, -7, 0, 0, 52);
                                int baseY = lineY << 14;
                                int bulletTop = baseY + 42614;
                                int bulletRight = bulletX + starWidth;
                                int bulletBottom = baseY + 809354;
                                RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(whatsNew.pile2, bulletX, bulletTop, bulletRight, bulletTop, bulletX,
                                        bulletBottom, bulletRight, bulletBottom, 0, 0, starImageWidth << 14, starImageHeight << 14, 16777215);
                                lineY = lineHeight + lineGap + lineY;
                            }
                            // Pops the 1000-unit text transform; the slide translation stays
                            // applied for the mascots.
                            RENRIRIO_Android_Main.game.renderer.popMatrix();

                            // Left mascot hanging on a chain
                            RENRIRIO_Android_Main.game.animPlayer.setFrame(whatsNew.achievementTask, 4);
                            RENRIRIO_Android_Main.game.animPlayer.getBounds(whatsNew.achievementTask);
                            RENRIRIO_Android_Main.game.animPlayer.getBounds(whatsNew.achievementTask);
                            RENRIRIO_Android_Main.game.animPlayer.getBounds(whatsNew.achievementTask);
                            // The last getBounds result after frame 4, cast to short, is taken as
                            // the part height; whatsNew.scale makes it 30% of the popup height,
                            // for example popup 1400 and part 210 give (420<<14)/210 = 32768,
                            // twice size.
                            short leftPartHeight = (short) (int) RENRIRIO_Android_Main.game.animPlayer.getBounds(whatsNew.achievementTask);
                            whatsNew.scale = (whatsNew.height * 30 / 100 << 14) / leftPartHeight;
                            game = RENRIRIO_Android_Main.game;
                            int leftOverhang = game.screenHeight >> 3;
                            game.animPlayer.setFrame(whatsNew.achievementTask, 5);
                            RENRIRIO_Android_Main.game.animPlayer.getBounds(whatsNew.achievementTask);
                            RENRIRIO_Android_Main.game.animPlayer.getBounds(whatsNew.achievementTask);
                            RENRIRIO_Android_Main.game.animPlayer.getBounds(whatsNew.achievementTask);
                            // Chain step is the frame-5 link height scaled by whatsNew.scale and
                            // reduced to 700/938 of it, so neighbouring links overlap; a 40-pixel
                            // link at 2x gives 80*700/938 = 59.
                            int leftChainStep = ((int) ((long) ((short) (int) RENRIRIO_Android_Main.game.animPlayer.getBounds(whatsNew.achievementTask) << 14) * whatsNew.scale
                                    >> 14) >> 14) * 700 / 938;
                            int leftBaseX = whatsNew.x;
                            int leftX = MathUtil2.scaledOffset(whatsNew.width, 9, 100, leftBaseX);
                            int leftBaseY = whatsNew.y;
                            // The left mascot hangs at 9% across the popup and 379/1121 of its
                            // height down, plus the overhang; its chain starts the same overhang
                            // above the screen.
                            int leftY = whatsNew.height * 379 / 1121 + leftBaseY + leftOverhang;
                            int leftChainY = -leftOverhang;
                            int leftElapsed;
                            boolean leftBouncing;
                            int leftWobble;
                            int leftSwing;
                            // Swing cycle on the shared what's-new fields: the first swing starts
                            // 500 ms after opening and lasts 5500 ms, later swings last 6000 ms,
                            // and a 3000 ms rest comes between swings. Each change stores elapsed
                            // in phaseStart. The right mascot below runs the same cycle after
                            // this, reading whatever this half stored.
                            if (!whatsNew.closing) {
                                boolean swinging = whatsNew.swinging;
                                int phaseStart = whatsNew.phaseStart;
                                if (swinging) {
                                    game = RENRIRIO_Android_Main.game;
                                    if (16 < game.fpsCap) {
                                        game.fpsCap = 16;
                                    }
                                    int phaseLength;
                                    if (whatsNew.firstSwing) {
                                        leftElapsed = elapsed - 500;
                                        if (leftElapsed >= 0) {
                                            int amplitude = GameState.bounceAmplitude(682, leftElapsed, 550, 1650, 5500);
                                            int fixedTime = leftElapsed << 14;
                                            int phase = fixedTime / 600;
                                            // The swing angle is the sine of half the phase offset
                                            // by 4096, times an amplitude that bounceAmplitude
                                            // computes from the time in the phase; the wobble uses
                                            // a faster 150 ms base and stops after 2200 ms (2400
                                            // ms for later swings).
                                            leftSwing = (int) ((long) GameState.sin((int) (phase * 8192L >> 14) + 4096) * amplitude >> 14);
                                            if (leftElapsed < 2200) {
                                                int wobbleAmplitude = GameState.bounceAmplitude(682, leftElapsed, 220, 440, 2200);
                                                int wobblePhase = (int) (fixedTime / 150 * 8192L >> 14);
                                                leftWobble = (int) ((long) GameState.sin(wobblePhase) * wobbleAmplitude >> 14);
                                                leftBouncing = true;
                                            } else {
                                                leftBouncing = false;
                                                leftWobble = 0;
                                            }
                                            phaseLength = 5500;
                                        } else {
                                            phaseLength = 5500;
                                            leftBouncing = false;
                                            leftSwing = 0;
                                            leftWobble = 0;
                                        }
                                    } else {
                                        leftElapsed = elapsed - phaseStart;
                                        int amplitude = GameState.bounceAmplitude(318, leftElapsed, 600, 1800, 6000);
                                        int fixedTime = leftElapsed << 14;
                                        int phase = 8192 - (int) (fixedTime / 600 * 8192L >> 14);
                                        leftSwing = (int) ((long) GameState.sin(phase) * amplitude >> 14);
                                        if (leftElapsed < 2400) {
                                            int wobbleAmplitude = GameState.bounceAmplitude(682, leftElapsed, 240, 480, 2400);
                                            int wobblePhase = (int) (fixedTime / 150 * 8192L >> 14);
                                            leftWobble = (int) ((long) GameState.sin(wobblePhase) * wobbleAmplitude >> 14);
                                            phaseLength = 6000;
                                            leftBouncing = true;
                                        } else {
                                            phaseLength = 6000;
                                            leftBouncing = false;
                                            leftWobble = 0;
                                        }
                                    }
                                    // Once the time in the phase passes the phase length, a rest
                                    // begins from the current elapsed time.
                                    if (leftElapsed > phaseLength) {
                                        whatsNew.phaseStart = elapsed;
                                        whatsNew.swinging = false;
                                    }
                                } else {
                                    leftElapsed = elapsed - phaseStart;
                                    if (leftElapsed > 3000) {
                                        whatsNew.phaseStart = elapsed;
                                        whatsNew.swinging = true;
                                        whatsNew.firstSwing = false;
                                    }
                                    leftBouncing = false;
                                    leftWobble = 0;
                                    leftSwing = 0;
                                }
                            } else {
                                leftElapsed = 0;
                                leftBouncing = false;
                                leftWobble = 0;
                                leftSwing = 0;
                            }
                            // While bouncing, the wobble computed above is replaced by a fixed
                            // amplitude of 682 on a 200 ms base.
                            if (leftBouncing) {
                                int wobblePhase = (int) ((leftElapsed << 14) / 200 * 8192L >> 14);
                                leftWobble = (int) (GameState.sin(wobblePhase) * 682L >> 14);
                            }
                            int leftAnchorX = leftX << 14;
                            // The outer transform swings everything about the point at leftX on
                            // the top edge; the inner transforms scale each part and add the
                            // wobble about the mascot's own anchor.
                            RENRIRIO_Android_Main.game.renderer.applyTransform(16384, 16384, leftAnchorX, 0, leftSwing);
                            RENRIRIO_Android_Main.game.animPlayer.setFrame(whatsNew.achievementTask, 9);
                            int leftPartScale = (int) (whatsNew.scale * 16384L >> 14);
                            int leftAnchorY = leftY << 14;
                            RENRIRIO_Android_Main.game.renderer.applyTransform(leftPartScale, leftPartScale, leftAnchorX, leftAnchorY, leftWobble);
                            RENRIRIO_Android_Main.game.animPlayer.drawSprite(whatsNew.achievementTask, leftX, leftY, 3);
                            RENRIRIO_Android_Main.game.renderer.popMatrix();
                            // The chain is clipped to above the swung mascot anchor: anchorY times
                            // the sine of swing+4096, plus the slide offset, clamped to 0, so no
                            // links show below the mascot.
                            int leftClipBottom = ((int) ((long) leftAnchorY * GameState.sin(leftSwing + 4096) >> 14) >> 14) + whatsNew.offsetY;
                            game = RENRIRIO_Android_Main.game;
                            game.renderer.setScissor(0, 0, game.screenWidth, leftClipBottom < 0 ? 0 : leftClipBottom, 0);
                            RENRIRIO_Android_Main.game.animPlayer.setFrame(whatsNew.achievementTask, 5);
                            RENRIRIO_Android_Main.game.animPlayer.getBounds(whatsNew.achievementTask);
                            RENRIRIO_Android_Main.game.animPlayer.getBounds(whatsNew.achievementTask);
                            RENRIRIO_Android_Main.game.animPlayer.getBounds(whatsNew.achievementTask);
                            short leftLinkHeight = (short) (int) RENRIRIO_Android_Main.game.animPlayer.getBounds(whatsNew.achievementTask);
                            // Links are drawn from the overhang above the screen down to the
                            // mascot anchor, one scaled link per chain step.
                            for (; leftChainY < leftY; leftChainY += leftChainStep) {
                                int linkScale = whatsNew.scale;
                                RENRIRIO_Android_Main.game.renderer.applyTransform(linkScale, linkScale, leftAnchorX, leftChainY << 14, 0);
                                RENRIRIO_Android_Main.game.animPlayer.drawSprite(whatsNew.achievementTask, leftX, leftChainY + leftLinkHeight, 3);
                                RENRIRIO_Android_Main.game.renderer.popMatrix();
                            }
                            RENRIRIO_Android_Main.game.renderer.disableScissor();
                            // Frame 10 is drawn without wobble and frame 11 with it; the last two
                            // pops undo the face transform and the outer swing.
                            RENRIRIO_Android_Main.game.animPlayer.setFrame(whatsNew.achievementTask, 10);
                            RENRIRIO_Android_Main.game.animPlayer.getBounds(whatsNew.achievementTask);
                            RENRIRIO_Android_Main.game.animPlayer.getBounds(whatsNew.achievementTask);
                            RENRIRIO_Android_Main.game.animPlayer.getBounds(whatsNew.achievementTask);
                            RENRIRIO_Android_Main.game.animPlayer.getBounds(whatsNew.achievementTask);
                            int bodyScale = (int) (whatsNew.scale * 16384L >> 14);
                            RENRIRIO_Android_Main.game.renderer.applyTransform(bodyScale, bodyScale, leftAnchorX, leftAnchorY, 0);
                            RENRIRIO_Android_Main.game.animPlayer.drawSprite(whatsNew.achievementTask, leftX, leftY, 3);
                            RENRIRIO_Android_Main.game.renderer.popMatrix();
                            RENRIRIO_Android_Main.game.animPlayer.setFrame(whatsNew.achievementTask, 11);
                            int faceScale = (int) (whatsNew.scale * 16384L >> 14);
                            RENRIRIO_Android_Main.game.renderer.applyTransform(faceScale, faceScale, leftAnchorX, leftAnchorY, leftWobble);
                            RENRIRIO_Android_Main.game.animPlayer.drawSprite(whatsNew.achievementTask, leftX, leftY, 3);
                            RENRIRIO_Android_Main.game.renderer.popMatrix();
                            RENRIRIO_Android_Main.game.renderer.popMatrix();

                            // Right mascot hanging on a chain
                            RENRIRIO_Android_Main.game.animPlayer.setFrame(whatsNew.achievementTask, 5);
                            RENRIRIO_Android_Main.game.animPlayer.getBounds(whatsNew.achievementTask);
                            RENRIRIO_Android_Main.game.animPlayer.getBounds(whatsNew.achievementTask);
                            RENRIRIO_Android_Main.game.animPlayer.getBounds(whatsNew.achievementTask);
                            short rightLinkHeight = (short) (int) RENRIRIO_Android_Main.game.animPlayer.getBounds(whatsNew.achievementTask);
                            game = RENRIRIO_Android_Main.game;
                            int rightOverhang = game.screenHeight >> 3;
                            int rightChainStep = ((int) ((long) (rightLinkHeight << 14) * whatsNew.scale >> 14) >> 14) * 700 / 938;
                            int rightBaseX = whatsNew.x;
                            // The right mascot mirrors the left one: 88% across, 237/1121 of the
                            // popup height down, and it swings by the negated angle.
                            int rightX = MathUtil2.scaledOffset(whatsNew.width, 88, 100, rightBaseX);
                            int rightBaseY = whatsNew.y;
                            int rightY = whatsNew.height * 237 / 1121 + rightBaseY + rightOverhang;
                            int rightChainY = -rightOverhang;
                            boolean rightBouncing;
                            int rightSwing;
                            int rightWobble;
                            if (!whatsNew.closing) {
                                boolean swinging = whatsNew.swinging;
                                int phaseStart = whatsNew.phaseStart;
                                if (swinging) {
                                    if (16 < game.fpsCap) {
                                        game.fpsCap = 16;
                                    }
                                    int rightElapsed;
                                    int phaseLength;
                                    if (whatsNew.firstSwing) {
                                        rightElapsed = elapsed - 500;
                                        if (rightElapsed >= 0) {
                                            int amplitude = GameState.bounceAmplitude(682, rightElapsed, 550, 1650, 5500);
                                            int fixedTime = rightElapsed << 14;
                                            int phase = fixedTime / 600;
                                            rightSwing = (int) ((long) GameState.sin((int) (phase * 8192L >> 14) + 4096) * amplitude >> 14);
                                            if (rightElapsed < 2200) {
                                                int wobbleAmplitude = GameState.bounceAmplitude(682, rightElapsed, 220, 440, 2200);
                                                int wobblePhase = (int) (fixedTime / 150 * 8192L >> 14);
                                                rightWobble = (int) ((long) GameState.sin(wobblePhase) * wobbleAmplitude >> 14);
                                                rightBouncing = true;
                                            } else {
                                                rightBouncing = false;
                                                rightWobble = 0;
                                            }
                                            phaseLength = 5500;
                                        } else {
                                            phaseLength = 5500;
                                            rightBouncing = false;
                                            rightSwing = 0;
                                            rightWobble = 0;
                                        }
                                    } else {
                                        rightElapsed = elapsed - phaseStart;
                                        int amplitude = GameState.bounceAmplitude(318, rightElapsed, 600, 1800, 6000);
                                        int fixedTime = rightElapsed << 14;
                                        int phase = 8192 - (int) (fixedTime / 600 * 8192L >> 14);
                                        rightSwing = (int) ((long) GameState.sin(phase) * amplitude >> 14);
                                        if (rightElapsed < 2400) {
                                            int wobbleAmplitude = GameState.bounceAmplitude(682, rightElapsed, 240, 480, 2400);
                                            int wobblePhase = (int) (fixedTime / 150 * 8192L >> 14);
                                            rightWobble = (int) ((long) GameState.sin(wobblePhase) * wobbleAmplitude >> 14);
                                            phaseLength = 6000;
                                            rightBouncing = true;
                                        } else {
                                            phaseLength = 6000;
                                            rightBouncing = false;
                                            rightWobble = 0;
                                        }
                                    }
                                    if (rightElapsed > phaseLength) {
                                        whatsNew.phaseStart = elapsed;
                                        whatsNew.swinging = false;
                                    }
                                } else {
                                    // At rest, the 3000 ms wait is measured from phaseStart, which
                                    // the left half may already have moved on this frame.
                                    if (elapsed - phaseStart > 3000) {
                                        whatsNew.phaseStart = elapsed;
                                        whatsNew.swinging = true;
                                        whatsNew.firstSwing = false;
                                    }
                                    rightBouncing = false;
                                    rightSwing = 0;
                                    rightWobble = 0;
                                }
                            } else {
                                rightBouncing = false;
                                rightSwing = 0;
                                rightWobble = 0;
                            }
                            if (rightBouncing) {
                                game = RENRIRIO_Android_Main.game;
                                if (16 < game.fpsCap) {
                                    game.fpsCap = 16;
                                }
                                // While bouncing, the right wobble is timed from elapsed minus
                                // 1000 rather than from its phase start, with the same 682
                                // amplitude and 200 ms base.
                                rightWobble = (int) (GameState.sin((int) ((elapsed - 1000 << 14) / 200 * 8192L >> 14)) * 682L >> 14);
                            }
                            int rightAnchorX = rightX << 14;
                            RENRIRIO_Android_Main.game.renderer.applyTransform(16384, 16384, rightAnchorX, 0, -rightSwing);
                            int rightPartScale = whatsNew.scale;
                            int rightAnchorY = rightY << 14;
                            RENRIRIO_Android_Main.game.renderer.applyTransform(rightPartScale, rightPartScale, rightAnchorX, rightAnchorY, rightWobble);
                            RENRIRIO_Android_Main.game.animPlayer.setFrame(whatsNew.achievementTask, 12);
                            RENRIRIO_Android_Main.game.animPlayer.drawSprite(whatsNew.achievementTask, rightX, rightY, 3);
                            RENRIRIO_Android_Main.game.renderer.popMatrix();
                            // The +4096 offset matches the left clip calculation, so both chains
                            // are clipped the same way relative to their anchors.
                            rightSwing += 4096;
                            int rightClipBottom = ((int) ((long) rightAnchorY * GameState.sin(rightSwing) >> 14) >> 14) + whatsNew.offsetY;
                            game = RENRIRIO_Android_Main.game;
                            game.renderer.setScissor(0, 0, game.screenWidth, rightClipBottom < 0 ? 0 : rightClipBottom, 0);
                            RENRIRIO_Android_Main.game.animPlayer.setFrame(whatsNew.achievementTask, 5);
                            RENRIRIO_Android_Main.game.animPlayer.getBounds(whatsNew.achievementTask);
                            RENRIRIO_Android_Main.game.animPlayer.getBounds(whatsNew.achievementTask);
                            RENRIRIO_Android_Main.game.animPlayer.getBounds(whatsNew.achievementTask);
                            short rightLink = (short) (int) RENRIRIO_Android_Main.game.animPlayer.getBounds(whatsNew.achievementTask);
                            while (rightChainY < rightY) {
                                int linkScale = whatsNew.scale;
                                RENRIRIO_Android_Main.game.renderer.applyTransform(linkScale, linkScale, rightAnchorX, rightChainY << 14, 0);
                                RENRIRIO_Android_Main.game.animPlayer.drawSprite(whatsNew.achievementTask, rightX, rightChainY + rightLink, 3);
                                rightChainY += rightChainStep;
                                RENRIRIO_Android_Main.game.renderer.popMatrix();
                            }
                            RENRIRIO_Android_Main.game.renderer.disableScissor();
                            int armScale = whatsNew.scale;
                            RENRIRIO_Android_Main.game.renderer.applyTransform(armScale, armScale, rightAnchorX, rightAnchorY, 0);
                            RENRIRIO_Android_Main.game.animPlayer.setFrame(whatsNew.achievementTask, 13);
                            RENRIRIO_Android_Main.game.animPlayer.drawSprite(whatsNew.achievementTask, rightX, rightY, 3);
                            RENRIRIO_Android_Main.game.renderer.popMatrix();
                            int handScale = whatsNew.scale;
                            RENRIRIO_Android_Main.game.renderer.applyTransform(handScale, handScale, rightAnchorX, rightAnchorY, -rightWobble);
                            RENRIRIO_Android_Main.game.animPlayer.setFrame(whatsNew.achievementTask, 14);
                            RENRIRIO_Android_Main.game.animPlayer.drawSprite(whatsNew.achievementTask, rightX, rightY, 3);
                            RENRIRIO_Android_Main.game.renderer.popMatrix();
                            RENRIRIO_Android_Main.game.renderer.popMatrix();

                            // Whole screen closes the popup; "Let's Play!" button
                            game = RENRIRIO_Android_Main.game;
                            // Queued as a full-screen rectangle with the close id, so a tap
                            // anywhere on screen, not only on the button, sends 17112 to
                            // handleCommand.
                            game.renderer.queueRect(0, 0, game.screenWidth, game.screenHeight, 17112, 24);
                            game = RENRIRIO_Android_Main.game;
                            game.currentDialog = 17112;
                            int buttonBase = whatsNew.width;
                            // The button is 32.1% by 10.6% of the popup width, centred across the
                            // popup with a small left shift, and centred vertically at 820/1000 of
                            // the width below the popup top.
                            int buttonWidth = buttonBase * 321 / 1000;
                            int buttonHeight = buttonBase * 106 / 1000;
                            int buttonX = FixedMath.subtractRatio(buttonBase, 11, 1000, CenterMath.centerOffset(buttonBase, buttonWidth, 2, whatsNew.x));
                            int buttonY = MathUtil2.scaledOffset(buttonBase, 820, 1000, whatsNew.y) - buttonHeight / 2;
                            game.font.findNearestColor(0, 5251842);
                            RENRIRIO_Android_Main.game.drawButton("Let's Play!", 17112, 50, buttonX, buttonY, buttonWidth, buttonHeight, buttonWidth * 8 / 10,
                                    buttonHeight * 6 / 10, 0);
                            RENRIRIO_Android_Main.game.renderer.popMatrix();
                            // Restores the layout flags saved before the popup was laid out.
                            RENRIRIO_Android_Main.game.applyLayoutFlags(savedPopupLayout, true);
                            int finalWidth = RENRIRIO_Android_Main.game.screenWidth;
                        }
                    } else {
                        int unusedWidth = RENRIRIO_Android_Main.game.screenWidth;
                    }
                }
            }
        } else {
            // The results screen is drawn only on frames when no what's-new popup is pending.
            game.resultsScreen.draw();
        }

        // Offers the next rewarded popup once per level
        game = RENRIRIO_Android_Main.game;
        // The offer popup opens only when nothing else is showing or loading and a network is up;
        // recording the level before opening makes it open once per level increase.
        if (!game.isBusy && game.popup.state == 0 && !game.resultsScreen.isActive()) {
            game = RENRIRIO_Android_Main.game;
            if (!game.leaderboards.visible && game.whatsNew.pendingCount == 0 && !game.hintShown2 && game.isDialogOpen && !this.transitioning
                    && game.loaded && !game.offerBlocked && ConnectivityCheck.networkState() != 0) {
                game = RENRIRIO_Android_Main.game;
                int shownLevel = game.shownOfferLevel;
                int offerLevel = game.offerLevel;
                if (shownLevel < offerLevel) {
                    game.shownOfferLevel = offerLevel;
                    game.popup.open(14);
                }
            }
        }

        // Restores the flags saved at the start of the frame.
        RENRIRIO_Android_Main.game.applyLayoutFlags(savedLayout, true);
        if (this.touchActive) {
            game = RENRIRIO_Android_Main.game;
            if (16 < game.fpsCap) {
                game.fpsCap = 16;
            }
        }

        game = RENRIRIO_Android_Main.game;
        if (game.leaderboardOpen) {
            // While leaderboardOpen is set, the unavailable notice is requested on every frame.
            game.showLeaderboardUnavailable();
        }

        RENRIRIO_Android_Main.game.facebook.tickPendingFrames();
        RENRIRIO_Android_Main.game.updateFrameDelay();
        this.finishFrame();
    }

    // Called when entering this scene
    @Override
    public final void onEnter(int mode) {
        // Input is reset and play time toggled on every entry; onLeave's toggle pairs with this
        // one.
        BaseScreen.resetInput();
        RENRIRIO_Android_Main.game.togglePlayTime();
        this.touchActive = false;
        if (RENRIRIO_Android_Main.game.tableGame != null) {
            RENRIRIO_Android_Main.game.tableGame.dirty = false;
        }

        // An uninitialized game rebuilds its store from the prepared JSON; without it the error is
        // logged and entry continues.
        if (!RENRIRIO_Android_Main.game.initialized) {
            Object storeJson = RENRIRIO_Android_Main.game.loadStore();
            if (storeJson != null) {
                RENRIRIO_Android_Main.game.applyStoreJson(storeJson);
            } else {
                RENRIRIO_Android_Application.logError("Unable to rebuild store arrays because prepared store JSON is unavailable");
            }
        }

        this.musicCountdown = 3;
        if (mode == 1) {
            // OR keeps a flag that is already set; the inbox is shown only when it reports no
            // update, otherwise the banner takes the title's place.
            this.reloadPending |= RENRIRIO_Android_Main.game.inbox.hasUpdate();
            if (!this.reloadPending) {
                RENRIRIO_Android_Main.game.inbox.show();
            }

            GameState game = RENRIRIO_Android_Main.game;
            // coinIndex is one above the selected slot, so slot 15 gives 16; a slot of -1 would
            // give 0, which is replaced by 6.
            game.coinIndex = game.selectedSlot + 1;
            int screenWidth = game.screenWidth;
            int screenHeight = game.screenHeight;
            if (screenWidth > screenHeight) {
                int aspect = (screenWidth << 14) / screenHeight;
            } else {
                int aspect = (screenHeight << 14) / screenWidth;
            }

            this.lastResumeTime = (int) SystemClock.uptimeMillis();
            game = RENRIRIO_Android_Main.game;
            if (game.coinIndex == 0) {
                game.coinIndex = 6;
            }

            // Moves any positive amount from counter 1 into the coin counter, for example 50 adds
            // 50 coins and brings counter 1 to 0; zero or negative amounts stay where they are.
            long pending = (int) game.counters.getCounter(1);
            if (pending > 0L) {
                RENRIRIO_Android_Main.game.counters.addCounter(GameState.COIN_COUNTER, pending);
                RENRIRIO_Android_Main.game.counters.addCounter(1, -pending);
            }
        }

        // The first entry only marks the game ready and switches to the initial screen with a
        // short transition, cancelling any pending what's-new popup and its hint so draw does not
        // reopen it.
        if (!RENRIRIO_Android_Main.game.ready) {
            RENRIRIO_Android_Main.game.ready = true;
            RENRIRIO_Android_Main.game.startTransition(0, 100, 0);
            RENRIRIO_Android_Main.game.setCanvas(RENRIRIO_Android_Main.game.initialScreen);
            WhatsNewState whatsNew = RENRIRIO_Android_Main.game.whatsNew;
            if (whatsNew.pendingCount != 0) {
                whatsNew.pendingCount = 0;
                whatsNew.closing = false;
                whatsNew.startTime = 0;
                whatsNew.frameCount = 0;
                whatsNew.releaseResources();
                RENRIRIO_Android_Main.game.pendingState = 0;
                RENRIRIO_Android_Main.game.hintShown2 = false;
            }
        }
    }

    // Handles touch input; dragging on the card deck switches the selected game
    @Override
    public final void onTouch(int action) {
        // While the results screen is active it receives every touch action.
        if (RENRIRIO_Android_Main.game.resultsScreen.isActive()) {
            RENRIRIO_Android_Main.game.resultsScreen.dispatchInput(action);
        } else {
            // Actions 0 and 2 end any drag; action 0 can start a new one below.
            if (action == 0 || action == 2) {
                this.touchActive = false;
            }

            GameState game = RENRIRIO_Android_Main.game;
            PopupController ctrl = game.popup;
            if (ctrl.state != 0) {
                ctrl.onTouch(action);
            } else {
                // Swipes are ignored while a help page (pendingAction 0 or more) or the what's-new
                // popup is up.
                if (game.pendingAction < 0 && game.whatsNew.pendingCount == 0) {
                    if (action == 0) {
                        int pressX = game.pressX;
                        // A drag starts anywhere across the screen; the y must be inside the deck band.
                        if (pressX >= 0 && pressX <= game.screenWidth) {
                            int pressY = game.pressY;
                            // Any x on screen counts, but the y must lie in the deck band from the
                            // last drawn frame, inclusive.
                            if (pressY >= this.cardDeckTop && pressY <= this.cardDeckBottom) {
                                this.touchActive = true;
                                this.dragStartPos = pressX;
                                this.nextSwipeTime = game.frameTime;
                                this.dragCount = 0;
                                return;
                            }
                        }
                    } else if (action == 1 && this.touchActive) {
                        int touchX = game.touchX;
                        int dragStart = this.dragStartPos;
                        int delta = touchX - dragStart;
                        int now = game.frameTime;
                        // A step needs the frame time to have passed nextSwipeTime and the touch x
                        // to differ from the start. Dragging right selects the previous slot and
                        // left the next, for example slot 0 dragged right becomes 15.
                        if (now - this.nextSwipeTime > 0 && (delta > 0 || delta < 0)) {
                            if (delta > 0) {
                                game.selectedSlot = (short) ((game.selectedSlot + 15) % 16);
                                this.dragStartPos = dragStart;
                            } else if (delta < 0) {
                                game.selectedSlot = (short) ((game.selectedSlot + 1) % 16);
                                this.dragStartPos = dragStart;
                            }

                            this.dragStartPos = touchX;
                            int count = this.dragCount;
                            // The first step waits 175 frame-time units, later steps 75, so a long
                            // drag scrolls faster after the first change.
                            this.nextSwipeTime = now + (count == 0 ? 175 : 75);
                            this.dragCount = count + 1;
                        }
                    }
                }
            }
        }
    }

    // Releases all images owned by this screen
    public final void releaseImages() {
        // Each texture is released but its field is kept, so the draw helpers reload it on next
        // use through their loaded check.
        if (promoAreaImage != null) promoAreaImage.release();
        if (themeFrameImage != null) themeFrameImage.release();
        if (themeButtonImage != null) themeButtonImage.release();
        if (facebookBoxImage != null) facebookBoxImage.release();
        if (facebookButtonImage != null) facebookButtonImage.release();
        if (genericUnlockImage != null) genericUnlockImage.release();
        if (titleImage != null) titleImage.release();
        if (cardDeckImage != null) cardDeckImage.release();
        if (cardDeckDecorImage != null) cardDeckDecorImage.release();
        if (chooseArrowImage != null) chooseArrowImage.release();
        if (spareImage != null) spareImage.release();
    }

    // Portrait layout: title, card deck and menu row
    public final void drawPortraitLayout(boolean measureOnly) {
        GameState game = RENRIRIO_Android_Main.game;
        int height = game.screenHeight;
        int width = game.screenWidth;
        if (height > width) {
            int aspect = (height << 14) / width;
        } else {
            int aspect = (width << 14) / height;
        }
        // draw decides whether the final drawCardDeck call paints; measureOnly also skips the
        // title, overlays and button touch areas.
        boolean draw = !measureOnly;
        boolean touchInside = true;
        if (!measureOnly) {
            // The title is as tall as game.buttonSize at barTop. With reloadPending set, the
            // banner takes its place: 95% of the play area width and 105% of the title height for
            // aspects up to 22937, otherwise 95% of the screen width and 189/191 of the title
            // height, centred.
            int titleHeight = game.buttonSize;
            int barTop = game.barTop;
            int titleX = MathUtil2.scaledOffset(titleHeight, 11, 169, barTop);
            boolean drawTitle;
            if (reloadPending) {
                if ((height > width ? (height << 14) / width : (width << 14) / height) <= 22937) {
                    int areaWidth = game.playAreaWidth;
                    int bannerWidth = contentWidth = areaWidth * 95 / 100;
                    contentHeight = titleHeight * 105 / 100;
                    this.contentX = areaWidth / 2 - bannerWidth / 2;
                    this.contentY = barTop;
                } else {
                    int bannerWidth = contentWidth = width * 95 / 100;
                    contentHeight = titleHeight * 189 / 191;
                    this.contentX = width / 2 - bannerWidth / 2;
                    this.contentY = barTop;
                }
                drawTitle = false;
            } else {
                drawTitle = true;
            }
            // drawTitle still runs with drawing off, so the title texture stays loaded.
            drawTitle(titleX, drawTitle, false, barTop, titleHeight);
        }

        game = RENRIRIO_Android_Main.game;
        int menuHeight = game.screenHeight;
        int menuWidth = game.screenWidth;
        // Menu row scale is 95% for aspects up to 22937 and 110% above; the side margin is 17% or
        // 5% of the width, so 1080 wide and tall gives 54 and a 972-wide row.
        int menuPercent = (menuHeight > menuWidth ? (menuHeight << 14) / menuWidth : (menuWidth << 14) / menuHeight) <= 22937 ? 95 : 110;
        int menuMargin = (menuHeight > menuWidth ? (menuHeight << 14) / menuWidth : (menuWidth << 14) / menuHeight) <= 22937 ? menuWidth * 170 / 1000 : menuWidth / 20;
        // Must run before the deck sizing below, which reads menuButtonSize and menuCenterY from
        // pregame.
        layoutMainMenu(menuMargin, menuWidth - menuMargin * 2, FixedMath.subtractRatio(menuHeight, 10, 2048, menuHeight - game.barTop), menuPercent, true, measureOnly);

        game = RENRIRIO_Android_Main.game;
        PregameScreen menuBtn = game.pregame;
        TiledBitmapTexture gmgImage = game.gmgButton;
        // Label height is the games button width at the height stored by layoutMainMenu, times
        // 40/72.
        menuBtn.menuLabelHeight = gmgImage.width * menuBtn.homeButtonHeight / gmgImage.height * 40 / 72;
        TiledBitmapTexture actionBtn = game.actionBtnImage;
        // The action button texture must exist before drawCardDeck, which reads its width and
        // height.
        if (actionBtn == null || !actionBtn.loaded) {
            if (actionBtn == null) {
                game.actionBtnImage = new TiledBitmapTexture();
            }
            RENRIRIO_Android_Main.game.actionBtnImage.load("/m2_action_btn.png");
        }

        game = RENRIRIO_Android_Main.game;
        int deckAreaWidth = game.screenWidth;
        int deckAreaHeight = game.screenHeight;
        int actionScale = (deckAreaWidth > deckAreaHeight ? deckAreaHeight * 60 : deckAreaWidth * 60) / game.actionBtnImage.width;
        int deckWidth = deckAreaWidth * 82 / 100;
        // First measuring pass at 82% of the screen width; only the returned sizes matter here.
        drawCardDeck(0, 0, deckWidth, false);

        game = RENRIRIO_Android_Main.game;
        PregameScreen board = game.pregame;
        int menuLeft = board.menuLeft;
        int halfLabel = board.menuLabelHeight / 2;
        int screenHeight = game.screenHeight;
        int menuCenterY = board.homeCenterY;
        int menuSize = board.homeButtonHeight;
        // Gap above the menu is the larger of half the label height and a value from the space
        // below the menu centre; available is the height left between the title bar and the menu
        // top.
        int minGap = FixedMath.subtractRatio(menuSize, 36, 86, screenHeight - menuCenterY);
        int gap = halfLabel < minGap ? minGap : halfLabel;
        int menuTop = menuCenterY - menuSize / 2;
        int available = menuTop - gap - game.barTop - game.buttonSize;
        int deckHeight = deckWidth * 1359 / 1000;
        // The deck is 1.359 times its width tall; when that exceeds the available height the width
        // is reduced and the deck measured again.
        if (deckHeight > available) {
            deckWidth = MathUtil4.interpolate(deckWidth, available, deckHeight, 460, 487);
            drawCardDeck(0, 0, deckWidth, false);
        }

        int deckBlock = deckWidth * 1380 / 1000;
        game = RENRIRIO_Android_Main.game;
        int layoutWidth = game.screenWidth;
        int layoutHeight = game.screenHeight;
        int logoH = (layoutWidth > layoutHeight ? layoutHeight * 130
                : ((layoutHeight > layoutWidth ? (layoutHeight << 14) / layoutWidth : (layoutWidth << 14) / layoutHeight) <= 22937 ? 160 : 230) * layoutWidth) / 768;
        int freeTop = game.barTop + game.buttonSize + menuTop - deckBlock;
        // Centres the 1.38-times-width deck block between the title bar bottom and the menu top,
        // plus a small share of the logo height. For example barTop 50, buttonSize 200, menuTop
        // 1600, block 1220 and logoH 323 give (18+630)/2 = 324.
        int deckY = (logoH * 58 / 1000 + freeTop) / 2;
        drawCardDeck((layoutWidth - deckWidth) / 2, deckY, deckWidth, draw);

        if (!measureOnly) {
            game = RENRIRIO_Android_Main.game;
            // Only one overlay is drawn per frame, in this order: help page, Daily 3 hint, then
            // sticker screen. Each queues a full-screen touch id, so a tap anywhere dismisses it,
            // and leaves input enabled only while the pointer is down inside the screen.
            int pendingAction = game.pendingAction;
            if (pendingAction >= 0) {
                game.drawHelpPage(pendingAction);
                GameState overlay = RENRIRIO_Android_Main.game;
                overlay.renderer.queueRect(0, 0, overlay.screenWidth, overlay.screenHeight, 1332, 64);
                GameState touch = RENRIRIO_Android_Main.game;
                int touchX;
                int touchY;
                if (!touch.touchDown || (touchX = touch.touchX) < 0 || touchX > touch.screenWidth || (touchY = touch.touchY) < 0 || touchY > touch.screenHeight) {
                    touchInside = false;
                }
                touch.inputEnabled = touchInside;
                return;
            }

            if (game.hintShown) {
                int centerX = game.areaLeft;
                game.showDialog(game.areaWidth / 2 + centerX, 0, 0, 17114,
                        "Daily 3 games are our most popular selections. Complete all three to compete on the special Daily 3 leaderboard.",
                        0, 0);
                GameState overlay = RENRIRIO_Android_Main.game;
                overlay.renderer.queueRect(0, 0, overlay.screenWidth, overlay.screenHeight, 17114, 64);
                GameState touch = RENRIRIO_Android_Main.game;
                int touchX;
                int touchY;
                if (!touch.touchDown || (touchX = touch.touchX) < 0 || touchX > touch.screenWidth || (touchY = touch.touchY) < 0 || touchY > touch.screenHeight) {
                    touchInside = false;
                }
                touch.inputEnabled = touchInside;
                return;
            }

            if (game.pendingPopup) {
                game.drawStickerScreen();
                GameState overlay = RENRIRIO_Android_Main.game;
                overlay.renderer.queueRect(0, 0, overlay.screenWidth, overlay.screenHeight, 1326, 64);
                GameState touch = RENRIRIO_Android_Main.game;
                int touchX;
                int touchY;
                if (!touch.touchDown || (touchX = touch.touchX) < 0 || touchX > touch.screenWidth || (touchY = touch.touchY) < 0 || touchY > touch.screenHeight) {
                    touchInside = false;
                }
                touch.inputEnabled = touchInside;
            }
        }
    }

    // Box with the social login / invite button; returns its height
    public final int drawFacebookBox(int x, int y, int width, boolean draw) {
        GameState game = RENRIRIO_Android_Main.game;
        int screenHeight = game.screenHeight;
        int screenWidth = game.screenWidth;
        // The full box image is chosen for aspects up to 22937 and the trimmed one above.
        int aspect = screenHeight > screenWidth ? (screenHeight << 14) / screenWidth : (screenWidth << 14) / screenHeight;
        TiledBitmapTexture box = this.facebookBoxImage;
        if (aspect <= 22937) {
            if (box == null || !box.loaded) {
                if (box == null) {
                    box = new TiledBitmapTexture();
                    this.facebookBoxImage = box;
                }
                box.load("/m2_facebook_box.png");
            }
        } else if (box == null || !box.loaded) {
            if (box == null) {
                box = new TiledBitmapTexture();
                this.facebookBoxImage = box;
            }
            box.load("/m2_facebook_box_trimmed.png");
        }

        game = RENRIRIO_Android_Main.game;
        TiledBitmapTexture fill = game.actionBtnFill;
        if (fill == null || !fill.loaded) {
            if (fill == null) {
                game.actionBtnFill = new TiledBitmapTexture();
            }
            RENRIRIO_Android_Main.game.actionBtnFill.load("/m2_action_btn_fill.png");
        }

        TiledBitmapTexture boxImage = this.facebookBoxImage;
        int imageWidth = boxImage.width;
        int imageHeight = boxImage.height;
        // Height follows the box image aspect at the given width and is returned even when nothing
        // is drawn, which drawSidePanel uses to measure.
        int height = width * imageHeight / imageWidth;
        if (draw) {
            RENRIRIO_Android_Main.game.drawPanel(0, 0, imageWidth, imageHeight, x, y, width, height, 0, 50, 0);
            RENRIRIO_Android_Main.game.renderer.drawSprite(this.facebookBoxImage, 0, 0, 16777215);
            RENRIRIO_Android_Main.game.renderer.popMatrix();
            // The button is 196/256 by 51/256 of the image width, placed 30/256 across and 34/256
            // down, scaled to the drawn width with rounding.
            int buttonWidth = imageWidth * 196 / 256;
            int buttonHeight = imageWidth * 51 / 256;
            int scale = (width << 14) / imageWidth;
            RENRIRIO_Android_Main.game.font.findNearestColor(0, 1517128);
            game = RENRIRIO_Android_Main.game;
            int textAreaHeight = game.screenHeight;
            int textAreaWidth = game.screenWidth;
            // Text height and top are 40/383 and 35/383 of the box height for aspects up to 22937,
            // or 40/197 and 35/197 with the trimmed image.
            int textHeight = height * 40 / ((textAreaHeight > textAreaWidth ? (textAreaHeight << 14) / textAreaWidth : (textAreaWidth << 14) / textAreaHeight) <= 22937 ? 383 : 197);
            int textWidth = width * 84 / 100;
            String message = FacebookConnectManager.isSessionReady() ? "Solitaire is better with Friends!" : "Unlock additional features!";
            game = RENRIRIO_Android_Main.game;
            int textX = CenterMath.centerOffset(width, textWidth, 2, x);
            int messageHeight = game.screenHeight;
            int messageWidth = game.screenWidth;
            game.drawScaledText(message, textX,
                    height * 35 / ((messageHeight > messageWidth ? (messageHeight << 14) / messageWidth : (messageWidth << 14) / messageHeight) <= 22937 ? 383 : 197) + y,
                    textWidth, textHeight, 1);
            int scaledButtonWidth = scale * buttonWidth + 8192 >> 14;
            int scaledButtonHeight = scale * buttonHeight + 8192 >> 14;
            int buttonX = x + (scale * 30 * imageWidth / 256 + 8192 >> 14);
            int buttonY = y + (scale * 34 * imageWidth / 256 + 8192 >> 14);
            int fillWidth = RENRIRIO_Android_Main.game.actionBtnFill.width;
            boolean loggedIn;
            String label;
            int buttonId;
            // With a social session the button invites friends (17124); otherwise it manages
            // logins (17109), which handleCommand routes to the login popup.
            if (FacebookConnectManager.isSessionReady()) {
                label = "Invite Friends";
                buttonId = 17124;
                loggedIn = true;
            } else {
                buttonId = 17109;
                label = "Manage Logins";
                loggedIn = false;
            }
            TiledBitmapTexture icon;
            if (!loggedIn) {
                TiledBitmapTexture unlock = this.genericUnlockImage;
                if (unlock == null || !unlock.loaded) {
                    if (unlock == null) {
                        unlock = new TiledBitmapTexture();
                        this.genericUnlockImage = unlock;
                    }
                    unlock.load("/m2_home_generic_unlock_button.png");
                }
                icon = this.genericUnlockImage;
            } else {
                TiledBitmapTexture facebook = this.facebookButtonImage;
                if (facebook == null || !facebook.loaded) {
                    if (facebook == null) {
                        facebook = new TiledBitmapTexture();
                        this.facebookButtonImage = facebook;
                    }
                    facebook.load("/m2_home_facebook_button2.png");
                }
                icon = this.facebookButtonImage;
            }
            RENRIRIO_Android_Main.game.drawPanel(0, 0, buttonWidth, buttonHeight, buttonX, buttonY, scaledButtonWidth, scaledButtonHeight, buttonId, 50, 0);
            // The scale returned by drawButton sets the border width: 19/120 of the fill image
            // width.
            int buttonScale = RENRIRIO_Android_Main.game.drawButton(null, 0, 50, 0, 0, buttonWidth, buttonHeight, buttonWidth, buttonHeight, 0, false, 3492990);
            int iconImageWidth = icon.width;
            game = RENRIRIO_Android_Main.game;
            int border = (int) ((long) (game.actionBtnFill.width * 19 / 120 << 14) * buttonScale >> 14) >> 14;
            int doubleBorder = border * 2;
            // The icon is a square inside the border, inset equally from the top and left, and the
            // label fills the width to its right.
            int iconSize = MathUtil4.ratioOfDifference(buttonHeight, doubleBorder, 78, 100);
            int iconInset = (buttonHeight - iconSize) / 2;
            int iconStart = iconInset << 14;
            int iconEnd = iconStart + (iconSize << 14);
            int iconSource = iconImageWidth << 14;
            game.renderer.drawSpriteRegion(icon, iconStart, iconStart, iconEnd, iconStart, iconStart, iconEnd, iconEnd, iconEnd, 0, 0, iconSource, iconSource, 16777215);
            RENRIRIO_Android_Main.game.font.findNearestColor(0, 16777215);
            game = RENRIRIO_Android_Main.game;
            int labelWidth = buttonWidth - iconSize - iconInset - doubleBorder - game.actionBtnFill.width / 10;
            int labelHeight = MathUtil4.ratioOfDifference(buttonHeight, border, 6, 10);
            game.drawScaledText(label, iconInset + iconSize + border, (buttonHeight - labelHeight) / 2, labelWidth, labelHeight, 1);
            // Each drawPanel here is closed by a popMatrix.
            RENRIRIO_Android_Main.game.renderer.popMatrix();
        }
        return height;
    }

    // Home title image; size is the width when byWidth is set, else the height. Returns the drawn height.
    public final int drawTitle(int x, boolean draw, boolean byWidth, int y, int size) {
        TiledBitmapTexture title = titleImage;
        if (title == null || !title.loaded) {
            if (title == null) {
                title = new TiledBitmapTexture();
                titleImage = title;
            }
            title.load("/m2_home_title.png");
        }
        TiledBitmapTexture image = titleImage;
        int imageWidth = image.width;
        int imageHeight = image.height;
        int height;
        // byWidth treats size as the width and returns the height from the image aspect; otherwise
        // size is the height and the width is derived. For example a 512x128 image with height 200
        // is drawn 800 wide.
        if (byWidth) {
            height = size * imageHeight / imageWidth;
        } else {
            int width = size * imageWidth / imageHeight;
            height = size;
            size = width;
        }
        if (draw) {
            RENRIRIO_Android_Main.game.drawPanel(x, y, imageWidth, imageHeight, x, y, size, height, 0, 0, 0);
            RENRIRIO_Android_Main.game.renderer.drawSprite(titleImage, x, y, 16777215);
            RENRIRIO_Android_Main.game.renderer.popMatrix();
        }
        return height;
    }

    // Card deck with the selected game's name and the play/resume buttons; returns the block's height
    public final int drawCardDeck(int x, int y, int width, boolean draw) {
        GameState game;
        TiledBitmapTexture deckImage = this.cardDeckImage;
        if (deckImage == null || !deckImage.loaded) {
            if (deckImage == null) {
                deckImage = new TiledBitmapTexture();
                this.cardDeckImage = deckImage;
            }
            deckImage.load("/m2_card_deck.png");
        }
        TiledBitmapTexture arrow = this.chooseArrowImage;
        if (arrow == null || !arrow.loaded) {
            if (arrow == null) {
                arrow = new TiledBitmapTexture();
                this.chooseArrowImage = arrow;
            }
            arrow.load("/m2_choose_game_arrow.png");
        }
        TiledBitmapTexture decorImage = this.cardDeckDecorImage;
        if (decorImage == null || !decorImage.loaded) {
            if (decorImage == null) {
                decorImage = new TiledBitmapTexture();
                this.cardDeckDecorImage = decorImage;
            }
            decorImage.load("/m2_card_deck_decor.png");
        }
        TiledBitmapTexture deck = this.cardDeckImage;
        int imageWidth = deck.width;
        int imageHeight = deck.height;
        // Height follows the deck image aspect; the deck band and touch areas are recorded only
        // when draw is true.
        int height = width * imageHeight / imageWidth;
        if (draw) {
            this.cardDeckTop = y;
            this.cardDeckBottom = y + height;
            game = RENRIRIO_Android_Main.game;
            // Tapping the deck resumes (17100) when the selected slot has a saved game, otherwise
            // starts a new game (17101).
            game.drawPanel(x, y, imageWidth, imageHeight, x, y, width, height, game.hasSavedGame[game.selectedSlot] ? 17100 : 17101, 0, 0);
            RENRIRIO_Android_Main.game.renderer.drawSprite(this.cardDeckImage, x, y, 16777215);
            RENRIRIO_Android_Main.game.renderer.popMatrix();
            // Decorations sit 15.1% across, with a mirrored copy at 69.4% drawn by swapping left
            // and right edges.
            int decorX = width * 151 / 1000 + x;
            int decorY = MathUtil2.scaledOffset(width, 73, 1000, y);
            TiledBitmapTexture decor = this.cardDeckDecorImage;
            int decorImageWidth = decor.width;
            int decorImageHeight = decor.height;
            int decorWidth = width * 153 / 1000;
            int decorHeight = decorWidth * decorImageHeight / decorImageWidth;
            game = RENRIRIO_Android_Main.game;
            int unlockedMask = game.stickers.unlockedMask;
            short slot = game.selectedSlot;
            int bit = slot + 1;
            // Slot n uses bit n+1 of the unlocked mask and entry n+1 of sticker progress, so slot
            // 2 reads bit 3.
            boolean unlocked = (unlockedMask >> bit & 1) == 1;
            boolean marked = game.slotTimestamps[slot] != 0 || unlocked;
            // Upper decorations only while the game has no progress
            if (game.stickers.progress[bit] == 0 && !marked) {
                int left = decorX << 14;
                int bottom = decorY + decorHeight << 14;
                int right = decorX + decorWidth << 14;
                int top = decorY << 14;
                int sourceWidth = decorImageWidth << 14;
                int sourceHeight = decorImageHeight << 14;
                game.renderer.drawSpriteRegion(decor, left, bottom, right, bottom, left, top, right, top, 0, 0, sourceWidth, sourceHeight, 16777215);
                int mirrorX = MathUtil2.scaledOffset(width, 694, 1000, x);
                int mirrorLeft = mirrorX + decorWidth << 14;
                int mirrorRight = mirrorX << 14;
                RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(this.cardDeckDecorImage, mirrorLeft, bottom, mirrorRight, bottom, mirrorLeft, top, mirrorRight, top, 0, 0,
                        sourceWidth, sourceHeight, 16777215);
            }
            int lowerY = MathUtil2.scaledOffset(width, 1044, 1000, y);
            int left = decorX << 14;
            int top = lowerY << 14;
            int right = decorX + decorWidth << 14;
            int bottom = lowerY + decorHeight << 14;
            int sourceWidth = decorImageWidth << 14;
            int sourceHeight = decorImageHeight << 14;
            RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(this.cardDeckDecorImage, left, top, right, top, left, bottom, right, bottom, 0, 0, sourceWidth, sourceHeight,
                    16777215);
            int mirrorX = MathUtil2.scaledOffset(width, 694, 1000, x);
            int mirrorLeft = decorWidth + mirrorX << 14;
            int mirrorRight = mirrorX << 14;
            RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(this.cardDeckDecorImage, mirrorLeft, top, mirrorRight, top, mirrorLeft, bottom, mirrorRight, bottom, 0, 0,
                    sourceWidth, sourceHeight, 16777215);

            game = RENRIRIO_Android_Main.game;
            short currentSlot = game.selectedSlot;
            boolean showBadge;
            // The badge is considered only while value 6 is between 1 and 99. It shows when the
            // slot has sticker progress, a live timestamp marker or its unlocked bit.
            if (game.getValueAt(6) > 0 && RENRIRIO_Android_Main.game.getValueAt(6) > 0 && RENRIRIO_Android_Main.game.getValueAt(6) < 100) {
                int[] progress = RENRIRIO_Android_Main.game.stickers.progress;
                int slotBit = currentSlot + 1;
                if (progress[slotBit] > 0) {
                    showBadge = true;
                } else {
                    boolean slotUnlocked = (RENRIRIO_Android_Main.game.stickers.unlockedMask >> slotBit & 1) == 1;
                    int now = (int) (System.currentTimeMillis() / 1000L);
                    int[] timestamps = game.slotTimestamps;
                    int timestamp = timestamps[currentSlot];
                    int age = now - timestamp;
                    // Expired markers are cleared
                    if (timestamp != -1 && timestamp != 0 && (age < 0 || age >= game.slotTimeout)) {
                        timestamps[currentSlot] = 0;
                    }
                    showBadge = timestamps[currentSlot] != 0 || slotUnlocked;
                }
            } else {
                showBadge = false;
            }
            gameNameX = CenterMath.centerOffset(width, gameNameWidth = width * 677 / 1000, 2, x);
            int badgeShift;
            int textShift;
            // With value 6 in 1 to 99 the name and subtitle move down by 5.5% and 6.7% of the deck
            // height.
            if (RENRIRIO_Android_Main.game.getValueAt(6) > 0 && RENRIRIO_Android_Main.game.getValueAt(6) < 100) {
                badgeShift = height * 55 / 1000;
                textShift = height * 67 / 1000;
            } else {
                badgeShift = 0;
                textShift = 0;
            }
            int nameY = height * 20 / 100 + y + badgeShift;
            int nameHeight = height * 28 / 100;
            game = RENRIRIO_Android_Main.game;
            game.drawGameName(game.selectedSlot, gameNameX, nameY, gameNameWidth, nameHeight);
            game = RENRIRIO_Android_Main.game;
            short nameSlot = game.selectedSlot;
            String classicLabel;
            // Only slot 0 has the extra label.
            if (nameSlot == 0) {
                classicLabel = "(Classic)";
            } else {
                classicLabel = null;
            }
            String gameTitle = game.strings.getString(nameSlot + 6);
            int subtitleY = height * 8 / 100 + y + textShift;
            int subtitleHeight = height * 10 / 100;
            int subtitleWidth = width * 65 / 100;
            int subtitleX = CenterMath.centerOffset(width, subtitleWidth, 2, x);
            RENRIRIO_Android_Main.game.font.findNearestColor(0, 16777215);
            int sinceResume = (int) SystemClock.uptimeMillis() - lastResumeTime;
            int textIndex;
            int alpha;
            if (classicLabel != null) {
                if (showBadge) {
                    // Alternates the title and the label every two seconds with a fade
                    textIndex = (sinceResume + 250) / 2000 % 2;
                    int cycle = sinceResume % 2000;
                    if (cycle > 1500 && cycle <= 1750) {
                        alpha = 255 - ((int) (GameState.easeRatio(cycle - 1500, 250, true) * 4177920L >> 14) >> 14);
                    } else if (cycle <= 1750 || cycle > 2000) {
                        alpha = 255;
                    } else {
                        alpha = (int) (GameState.easeRatio(cycle - 1750, 250, true) * 4177920L >> 14) >> 14;
                    }
                } else {
                    // Without a badge the title moves up into the name area and the label takes
                    // the subtitle slot.
                    RENRIRIO_Android_Main.game.drawScaledText(gameTitle, gameNameX, FixedMath.subtractRatio(subtitleHeight, 80, 100, subtitleY), gameNameWidth, subtitleHeight, 1);
                    textIndex = 1;
                    alpha = 255;
                }
            } else {
                alpha = 255;
                textIndex = 0;
            }
            game = RENRIRIO_Android_Main.game;
            game.renderer.alpha = alpha;
            game.drawScaledText(textIndex == 0 ? gameTitle : classicLabel, subtitleX, subtitleY, subtitleWidth, subtitleHeight, 1);
            game = RENRIRIO_Android_Main.game;
            game.renderer.alpha = 255;
            if (draw) {
                game.drawDeckCards(game.selectedSlot, width / 2 + x, y, true, true, width, 0);
            }
            // The choose-game arrows at the deck's sides, halfway down: previous (17111, the
            // arrow mirrored) on the left, next (17110) on the right.
            TiledBitmapTexture arrowImage = this.chooseArrowImage;
            int arrowW = arrowImage.width;
            int arrowH = arrowImage.height;
            int arrowSize = width * 12 / 100;
            int arrowY = y + (height - arrowSize) / 2;
            game.drawPanel(0, 0, arrowW, arrowH, x, arrowY, arrowSize, arrowSize, 17111, 50, 0);
            // The previous arrow swaps the x corners, drawing the same image mirrored.
            game.renderer.drawSpriteRegion(arrowImage, arrowW << 14, 0, 0, 0, arrowW << 14, arrowH << 14, 0, arrowH << 14, 0, 0, arrowW << 14, arrowH << 14,
                    16777215);
            game.renderer.popMatrix();
            game.drawPanel(0, 0, arrowW, arrowH, x + width - arrowSize, arrowY, arrowSize, arrowSize, 17110, 50, 0);
            game.renderer.drawSprite(arrowImage, 0, 0, 16777215);
            game.renderer.popMatrix();
        }

        // The returned height is 96% of the deck image height, whether or not anything is drawn.
        int result = height * 960 / 1000;
        RENRIRIO_Android_Main.game.font.findNearestColor(0, 5251842);
        game = RENRIRIO_Android_Main.game;
        int screenWidth = game.screenWidth;
        int screenHeight = game.screenHeight;
        TiledBitmapTexture actionBtn = game.actionBtnImage;
        int actionScale = ((screenWidth > screenHeight ? screenHeight * 60 : screenWidth * 60) / actionBtn.width << 14) / 768;
        int buttonWidth = ((screenHeight > screenWidth ? (screenHeight << 14) / screenWidth : (screenWidth << 14) / screenHeight) <= 22937 ? 588 : 602) * width / 1000;
        int buttonX = CenterMath.centerOffset(width, buttonWidth, 2, x);
        int baseHeight = width * 123 / 893;
        int actionImageHeight = actionBtn.height;
        // Button height gains a share of the action image height: 20% by default, 16% in portrait
        // and 26% in landscape when the aspect is at most 22937.
        int heightPercent = 20;
        if (screenWidth < screenHeight) {
            if ((screenHeight > screenWidth ? (screenHeight << 14) / screenWidth : (screenWidth << 14) / screenHeight) <= 22937) {
                heightPercent = 16;
            }
        } else if ((screenHeight > screenWidth ? (screenHeight << 14) / screenWidth : (screenWidth << 14) / screenHeight) <= 22937) {
            heightPercent = 26;
        }
        int buttonHeight = baseHeight + ((int) ((long) (actionImageHeight * heightPercent / 60 << 14) * actionScale >> 14) >> 14);
        // Button centres are placed at fixed fractions of the deck width over 893, with the
        // fractions chosen by aspect and orientation.
        int firstCenterY = MathUtil2.scaledOffset(width,
                (screenHeight > screenWidth ? (screenHeight << 14) / screenWidth : (screenWidth << 14) / screenHeight) <= 22937
                        ? screenWidth > screenHeight ? 738 : 767 : screenWidth > screenHeight ? 790 : 801, 893,
                y);
        int halfButton = buttonHeight / 2;
        int firstY = firstCenterY - halfButton;
        if (screenHeight > screenWidth) {
            int aspect = (screenHeight << 14) / screenWidth;
        } else {
            int aspect = (screenWidth << 14) / screenHeight;
        }
        int textWidth = buttonWidth * 88 / 100;
        if (!actionBtn.loaded) {
            actionBtn.load("/m2_action_btn.png");
        }
        game = RENRIRIO_Android_Main.game;
        int layoutHeight = game.screenHeight;
        int layoutWidth = game.screenWidth;
        int secondY = ((layoutHeight > layoutWidth ? (layoutHeight << 14) / layoutWidth : (layoutWidth << 14) / layoutHeight) <= 22937
                ? layoutWidth > layoutHeight ? 901 : 911
                : layoutWidth > layoutHeight ? 945 : 943) * width / 893 + y - halfButton;
        if (draw) {
            // A saved game shows Resume above New Game; otherwise a single Play button sits
            // halfway between the two positions.
            if (game.hasSavedGame[game.selectedSlot]) {
                game.drawButton("Resume", 17100, 50, buttonX, firstY, buttonWidth, buttonHeight, textWidth, 0, 0, true, 16115065);
                RENRIRIO_Android_Main.game.drawButton("New Game", 17101, 50, buttonX, secondY, buttonWidth, buttonHeight, textWidth, 0, -buttonHeight * 25 / 1000, true,
                        16115065);
            } else {
                game.drawButton("Play", 17101, 50, buttonX, (firstY + secondY) / 2, buttonWidth, buttonHeight, textWidth, 0, -buttonHeight * 25 / 1000, true, 16115065);
            }
            game = RENRIRIO_Android_Main.game;
            // The spinner is drawn only after the games button has set isUnlocked; otherwise the
            // method returns here.
            if (!game.isUnlocked) {
                return result;
            }
            // Spinner over the deck while the games link opens
            int spinnerSize = width * 2 / 10;
            TiledBitmapTexture spinner = game.spinnerImage;
            int spinnerCenterX = width / 2 + x;
            int halfSpinner = spinnerSize / 2;
            GameState.drawImage(spinner, spinnerCenterX - halfSpinner, result / 2 + y - halfSpinner, spinnerSize, spinnerSize, 16777215);
        }
        return result;
    }

    // Promo area with the theme thumbnail; returns its height
    public final int drawPromoArea(int x, int y, int width, int height, boolean draw, boolean showThemes) {
        // A promo image present in the downloaded assets is used in place of the bundled one.
        boolean hasCustomPromo = AssetLoader.exists("/dl_home_promo_area.png");
        TiledBitmapTexture promo = this.promoAreaImage;
        if (hasCustomPromo) {
            if (promo == null || !promo.loaded) {
                if (promo == null) {
                    promo = new TiledBitmapTexture();
                    this.promoAreaImage = promo;
                }
                promo.load("/dl_home_promo_area.png");
            }
        } else if (promo == null || !promo.loaded) {
            if (promo == null) {
                promo = new TiledBitmapTexture();
                this.promoAreaImage = promo;
            }
            promo.load("/m2_home_promo_area.png");
        }
        TiledBitmapTexture image = this.promoAreaImage;
        int imageWidth = image.width;
        int imageHeight = image.height;
        // A height of 0 means the height follows the image aspect, which drawSidePanel uses for
        // measuring.
        if (height == 0) {
            height = width * imageHeight / imageWidth;
        }
        if (draw) {
            // With themes shown, the area carries id 17104, which opens the store with every tab
            // marked dirty.
            RENRIRIO_Android_Main.game.drawPanel(x, y, imageWidth, imageHeight, x, y, width, height, showThemes ? 17104 : 0, 50, 0);
            if (showThemes) {
                TiledBitmapTexture frame = this.themeFrameImage;
                if (frame == null || !frame.loaded) {
                    if (frame == null) {
                        frame = new TiledBitmapTexture();
                        this.themeFrameImage = frame;
                    }
                    frame.load("/m2_theme_thumbnail_frame.png");
                }
                TiledBitmapTexture frameImage = this.themeFrameImage;
                int frameImageHeight = frameImage.height;
                int frameImageWidth = frameImage.width;
                // The frame is sized from the promo image's own width and drawn before the promo
                // image so the promo covers it.
                int frameHeight = imageWidth * frameImageHeight / frameImageWidth;
                int left = x << 14;
                int top = y << 14;
                int right = x + imageWidth << 14;
                int bottom = frameHeight + y << 14;
                RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(frameImage, left, top, right, top, left, bottom, right, bottom, 0, 0, frameImageWidth << 14, frameImageHeight << 14,
                        16777215);
            }
            RENRIRIO_Android_Main.game.renderer.drawSprite(this.promoAreaImage, x, y, 16777215);
            if (showThemes) {
                TiledBitmapTexture button = this.themeButtonImage;
                if (button == null || !button.loaded) {
                    if (button == null) {
                        button = new TiledBitmapTexture();
                        this.themeButtonImage = button;
                    }
                    button.load("/m2_theme_thumbnail_button.png");
                }
                // The theme button sits 28.9% across and 54.8% down, measured against the promo
                // image width, and is 66.8% of that width wide.
                int buttonX = MathUtil2.scaledOffset(imageWidth, 289, 1000, x);
                int buttonY = MathUtil2.scaledOffset(imageWidth, 548, 1000, y);
                int buttonWidth = imageWidth * 668 / 1000;
                TiledBitmapTexture buttonImage = this.themeButtonImage;
                int buttonImageHeight = buttonImage.height;
                int buttonImageWidth = buttonImage.width;
                int buttonHeight = buttonWidth * buttonImageHeight / buttonImageWidth;
                int left = buttonX << 14;
                int top = buttonY << 14;
                int right = buttonX + buttonWidth << 14;
                int bottom = buttonY + buttonHeight << 14;
                RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(buttonImage, left, top, right, top, left, bottom, right, bottom, 0, 0, buttonImageWidth << 14,
                        buttonImageHeight << 14, 16777215);
            }
            RENRIRIO_Android_Main.game.renderer.popMatrix();
        }
        return height;
    }

    // Landscape side panel: menu row, social box and promo area with dividers
    public final void drawSidePanel(boolean measureOnly) {
        GameState game = RENRIRIO_Android_Main.game;
        int panelWidth = game.sidePanelWidth;
        int innerWidth = MathUtil4.interpolate(panelWidth, 484, 512, 646, 626);
        // The landscape menu row leaves out the store button (flag2 false) and uses 80% spacing
        // scale; its returned top limits the blocks above it.
        int menuTop = layoutMainMenu(CenterMath.centerOffset(panelWidth, innerWidth, 2, game.playAreaWidth), innerWidth, game.screenHeight - game.barTop, 80, false,
                measureOnly);
        // Measuring passes for the promo and social box, used only for their heights.
        int promoHeight = drawPromoArea(0, 0, innerWidth, 0, false, true);
        int blocksHeight = drawFacebookBox(0, 0, panelWidth, false) + promoHeight;
        game = RENRIRIO_Android_Main.game;
        int top = game.barTop + game.buttonSize;
        // Leftover height is split into fifths: half a fifth above the first divider, one more
        // above the box, one between box and promo and the rest below. For example menu top 1000,
        // top 250 and blocks 500 give 50.
        int spacing = (menuTop - top - blocksHeight) / 5;
        int doubleSpacing = spacing * 2;
        int panelX = game.playAreaWidth;
        int panelW = game.sidePanelWidth;
        int dividerX = panelW / 2 + panelX;
        int dividerWidth = panelW * 90 / 100;
        int halfGap = doubleSpacing / 2;
        game.drawDivider(dividerX, top + halfGap, dividerWidth, 12299158, false);
        int boxY = top + doubleSpacing;
        game = RENRIRIO_Android_Main.game;
        int boxPanelX = game.playAreaWidth;
        int promoY = drawFacebookBox(CenterMath.centerOffset(game.sidePanelWidth, panelWidth, 2, boxPanelX), boxY, panelWidth, true) + boxY + spacing;
        game = RENRIRIO_Android_Main.game;
        TiledBitmapTexture dividerImage = game.dividerImage;
        if (dividerImage == null || !dividerImage.loaded) {
            if (dividerImage == null) {
                game.dividerImage = new TiledBitmapTexture();
            }
            RENRIRIO_Android_Main.game.dividerImage.load("/m2_divider.png");
        }
        game = RENRIRIO_Android_Main.game;
        TiledBitmapTexture divider = game.dividerImage;
        int dividerImageWidth = divider.width;
        int dividerHeight = divider.height * dividerWidth / dividerImageWidth;
        int promoPanelX = game.playAreaWidth;
        int bottom = promoY + drawPromoArea(CenterMath.centerOffset(game.sidePanelWidth, innerWidth, 2, promoPanelX), promoY, innerWidth, 0, true, true);
        // The second divider goes half a gap below the promo, raised by a quarter of the divider
        // height.
        RENRIRIO_Android_Main.game.drawDivider(dividerX, bottom + halfGap - dividerHeight / 4, dividerWidth, 12299158, true);
    }

    // Lays out and draws the whole home screen for the current orientation
    public final void drawLayout(boolean measureOnly) {
        boolean fullBackground;
        // The background is drawn in its reduced form only while the banner shows on screens with
        // aspect above 22937.
        if (reloadPending) {
            GameState game = RENRIRIO_Android_Main.game;
            int height = game.screenHeight;
            int width = game.screenWidth;
            if ((height > width ? (height << 14) / width : (width << 14) / height) > 22937) {
                fullBackground = false;
            } else {
                fullBackground = true;
            }
        } else {
            fullBackground = true;
        }
        RENRIRIO_Android_Main.game.drawBackground(fullBackground, false);
        GameState game = RENRIRIO_Android_Main.game;
        if (game.screenWidth > game.screenHeight) {
            drawSidePanel(measureOnly);
            game = RENRIRIO_Android_Main.game;
            int height = game.screenHeight;
            int width = game.screenWidth;
            int aspect = height > width ? (height << 14) / width : (width << 14) / height;
            int panelWidth = game.sidePanelWidth;
            int candidateWidth;
            // Deck width is the smaller of a panel-based width and 475/640 of the screen height,
            // so 1080 tall gives at most 801.
            if (aspect <= 22937) {
                candidateWidth = panelWidth * 115 / 100;
            } else {
                candidateWidth = MathUtil4.ratioOfDifference(width, panelWidth, 95, 100);
            }
            int deckWidth = height * 475 / 640;
            if (candidateWidth <= deckWidth) {
                deckWidth = candidateWidth;
            }
            // The deck sits 65% of the way across the spare play-area width for aspects of 27852
            // (about 1.7) or more, otherwise centred; for example 599 spare pixels at 1920x1080
            // gives 389.
            int deckX = (game.playAreaWidth - deckWidth) * ((height > width ? (height << 14) / width : (width << 14) / height) >= 27852 ? 65 : 50) / 100;
            // As in portrait, the action button image exists before drawCardDeck reads its size.
            game.actionBtnImage = GameState.ensureImage(game.actionBtnImage, "/m2_action_btn.png");
            int stackHeight = drawCardDeck(0, 0, deckWidth, false);
            game = RENRIRIO_Android_Main.game;
            int screenHeight = game.screenHeight;
            int screenWidth = game.screenWidth;
            if (screenHeight > screenWidth) {
                int ratio = (screenHeight << 14) / screenWidth;
            } else {
                int ratio = (screenWidth << 14) / screenHeight;
            }
            if (screenHeight > screenWidth) {
                int ratio = (screenHeight << 14) / screenWidth;
            } else {
                int ratio = (screenWidth << 14) / screenHeight;
            }
            int titleWidth = ((screenHeight > screenWidth ? (screenHeight << 14) / screenWidth : (screenWidth << 14) / screenHeight) <= 22937 ? 70 : 80) * deckWidth / 100;
            boolean titleAboveDeck;
            boolean showTitle;
            // Up to 22937 the title is drawn above the deck and counted in the stack; at 27852 or
            // more it sits at the title bar; in between no title is drawn.
            if ((screenHeight > screenWidth ? (screenHeight << 14) / screenWidth : (screenWidth << 14) / screenHeight) <= 22937) {
                stackHeight += drawTitle(0, false, true, 0, titleWidth);
                titleAboveDeck = true;
                showTitle = true;
            } else if ((screenHeight > screenWidth ? (screenHeight << 14) / screenWidth : (screenWidth << 14) / screenHeight) >= 27852) {
                titleAboveDeck = false;
                showTitle = true;
            } else {
                showTitle = false;
                titleAboveDeck = true;
            }
            game = RENRIRIO_Android_Main.game;
            int layoutHeight = game.screenHeight;
            int deckY;
            if (titleAboveDeck) {
                deckY = MathUtil4.ratioOfDifference(layoutHeight, stackHeight, 53, 271);
            } else {
                deckY = MathUtil4.ratioOfDifference(layoutHeight, stackHeight, 46, 72);
            }
            // The gap below the title is 35/53 of the top margin, and the deck is placed that far
            // below the title.
            int titleGap = deckY * 35 / 53;
            if (showTitle) {
                if (titleAboveDeck) {
                    int titleX = MathUtil2.scaledOffset(titleWidth, 11, 256, CenterMath.centerOffset(deckWidth, titleWidth, 2, deckX));
                    // While the banner shows, the title's size is still measured but it is not
                    // drawn, and the banner is centred where the title would be.
                    int titleBottom = deckY + drawTitle(titleX, reloadPending ? false : showTitle, true, deckY, titleWidth);
                    if (reloadPending) {
                        GameState banner = RENRIRIO_Android_Main.game;
                        int bannerWidth = this.contentWidth = banner.playAreaWidth * 80 / 100;
                        int bannerHeight = this.contentHeight = banner.buttonSize;
                        this.contentX = titleWidth / 2 + titleX - bannerWidth / 2;
                        this.contentY = (deckY + titleBottom - bannerHeight) * 35 / 100;
                    }
                    deckY = titleBottom + titleGap;
                } else {
                    int titleHeight = game.buttonSize;
                    int barTop = game.barTop;
                    drawTitle(MathUtil2.scaledOffset(titleHeight, 11, 169, barTop), showTitle, false, barTop, titleHeight);
                    if (reloadPending) {
                        GameState banner = RENRIRIO_Android_Main.game;
                        int bannerAreaWidth = banner.screenWidth;
                        // At the top bar the banner fills 98% of the space right of the deck,
                        // aligned near the right screen edge.
                        this.contentX = FixedMath.subtractRatio(this.contentWidth = (bannerAreaWidth - deckX - deckWidth) * 98 / 100, 102, 100, bannerAreaWidth);
                        this.contentY = banner.barTop;
                        this.contentHeight = banner.buttonSize * 169 / 190;
                    }
                }
            }
            drawCardDeck(deckX, deckY, deckWidth, true);
            game = RENRIRIO_Android_Main.game;
            int pendingAction = game.pendingAction;
            // Same overlay order and full-screen touch ids as the portrait layout.
            if (pendingAction >= 0) {
                game.drawHelpPage(pendingAction);
                GameState overlay = RENRIRIO_Android_Main.game;
                overlay.renderer.queueRect(0, 0, overlay.screenWidth, overlay.screenHeight, 1332, 64);
                GameState touch = RENRIRIO_Android_Main.game;
                int touchX;
                int touchY;
                boolean touchInside;
                if (touch.touchDown && (touchX = touch.touchX) >= 0 && touchX <= touch.screenWidth && (touchY = touch.touchY) >= 0 && touchY <= touch.screenHeight) {
                    touchInside = true;
                } else {
                    touchInside = false;
                }
                touch.inputEnabled = touchInside;
            } else if (game.hintShown) {
                int centerX = game.areaLeft;
                game.showDialog(game.areaWidth / 2 + centerX, 0, 0, 17114,
                        "Daily 3 games are our most popular selections. Complete all three to compete on the special Daily 3 leaderboard.",
                        0, 0);
                GameState overlay = RENRIRIO_Android_Main.game;
                overlay.renderer.queueRect(0, 0, overlay.screenWidth, overlay.screenHeight, 17114, 64);
                GameState touch = RENRIRIO_Android_Main.game;
                int touchX;
                int touchY;
                boolean touchInside;
                if (touch.touchDown && (touchX = touch.touchX) >= 0 && touchX <= touch.screenWidth && (touchY = touch.touchY) >= 0 && touchY <= touch.screenHeight) {
                    touchInside = true;
                } else {
                    touchInside = false;
                }
                touch.inputEnabled = touchInside;
            } else if (game.pendingPopup) {
                game.drawStickerScreen();
                GameState overlay = RENRIRIO_Android_Main.game;
                overlay.renderer.queueRect(0, 0, overlay.screenWidth, overlay.screenHeight, 1326, 64);
                GameState touch = RENRIRIO_Android_Main.game;
                int touchX;
                int touchY;
                boolean touchInside;
                if (touch.touchDown && (touchX = touch.touchX) >= 0 && touchX <= touch.screenWidth && (touchY = touch.touchY) >= 0 && touchY <= touch.screenHeight) {
                    touchInside = true;
                } else {
                    touchInside = false;
                }
                touch.inputEnabled = touchInside;
            }
        } else {
            drawPortraitLayout(measureOnly);
        }
        // The banner is drawn last so it covers the layout; its text height is 38% of the banner
        // height for aspects up to 22937, else 45% landscape or 42% portrait.
        if (reloadPending) {
            game = RENRIRIO_Android_Main.game;
            int bannerX = this.contentX;
            int bannerY = this.contentY;
            int bannerWidth = this.contentWidth;
            int bannerHeight = this.contentHeight;
            int height = game.screenHeight;
            int width = game.screenWidth;
            game.drawBanner(bannerX, bannerY, bannerWidth, bannerHeight,
                    ((height > width ? (height << 14) / width : (width << 14) / height) <= 22937 ? 38 : width > height ? 45 : 42) * bannerHeight / 100);
        }
    }
}
