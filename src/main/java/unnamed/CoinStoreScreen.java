/*
 * Runs the coin store screen. onEnter loads the buy-coins layout, sets the ad reward amount, sends
 * analytics events and switches to menu music. Each draw frame picks the background pair for the
 * current orientation, derives the fixed-point scale that maps layout units to pixels, then draws
 * the bankroll box with the coin count, the product and rewarded-ad buttons, the text entries and
 * the overlays. draw stores that scale in contentScale, contentWidth, scaleX and scaleY, and
 * toScreenX, toScreenY, drawButton and drawLabel read those fields, so they depend on draw having
 * set them first in the same frame. handleCommand turns the tags drawn here back into a return to
 * parentScreen, a rewarded-ad request or a throttled purchase.
 */
package unnamed;

import android.os.SystemClock;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

/**
 * onEnter and onLeave bracket the screen's display. draw uses tag 17800 for the back button and
 * 17810 + i for button i. handleCommand maps those same tags back to actions.
 */
public final class CoinStoreScreen extends BaseScreen {
    // selectedTab: the store tab to show (0 coins, 4 themes); dirtyTabMask: tabs whose content must
    // be fetched again; pending: a purchase is in progress; pendingExit: opened from the pause menu,
    // so leaving returns to the game; active: the screen is shown.
    public int selectedTab, dirtyTabMask;
    public boolean pending, pendingExit, active;

    /**
     * Scale returned by GameState.drawSpritePair for the background pair, as 14-bit fixed point.
     * toScreenX and toScreenY use it to centre the background, and drawButton uses it for button
     * widths.
     */
    public int contentScale;
    /**
     * Set to the same value as contentScale in draw. drawButton scales button heights by it.
     */
    public int contentWidth;
    /**
     * Chooses the analytics reason: "not_enough_coins" when true, "by_user" when false. onLeave
     * clears it, so each later opening reports "by_user" unless it is set again.
     */
    public boolean notEnoughCoins;
    /**
     * scaleX and scaleY are always set to the same 14-bit fixed-point factor in draw. They convert
     * layout units to pixels for hit boxes, labels and positions.
     */
    public int scaleX;
    public int scaleY;
    public BaseScreen parentScreen;
    /**
     * Low 32 bits of SystemClock.uptimeMillis at the last accepted purchase tap. 0 means no tap
     * has been accepted yet.
     */
    public int lastClickTime;
    /**
     * Coins granted for a rewarded ad. It is passed to recordMove and drawn as the text of bold
     * text entries.
     */
    public int rewardAmount;
    /**
     * Bankroll box texture. draw loads it lazily, and releaseImages releases it.
     */
    public TiledBitmapTexture bankrollBox;

    @Override
    public final void onEnter(int reason) {
        // togglePlayTime is paired with the call at the end of onLeave. onLeave skips that call
        // when its result is 3.
        BaseScreen.resetInput();
        RENRIRIO_Android_Main.game.togglePlayTime();
        // The layout, the reward amount and all three analytics events are only handled when the
        // screen is entered with reason 1.
        if (reason == 1) {
            RENRIRIO_Android_Main.game.getClass();
            RENRIRIO_Android_Main.game.loadBuyCoinLayout();
            // The reason parameter is reused as a temporary for layout value 47. A value of 0 or
            // less gives the default of 100; for example, 250 gives 250 and -1 gives 100.
            reason = RENRIRIO_Android_Main.game.getValueAt(47);
            rewardAmount = reason <= 0 ? 100 : reason;
            if (notEnoughCoins != false) {
                if (RENRIRIO_Android_Main.game.analytics != null) {
                    AnalyticsEvent s2 = MathUtil4.createEvent(
                            "payment:opened",
                            "feature",
                            "store",
                            "reason",
                            "not_enough_coins");
                    s2.putString("sale_mechanic", "buy_menu");
                    s2.send();
                }
            } else if (RENRIRIO_Android_Main.game.analytics != null) {
                AnalyticsEvent s3 = MathUtil4.createEvent(
                        "payment:opened",
                        "feature",
                        "store",
                        "reason",
                        "by_user");
                s3.putString("sale_mechanic", "buy_menu");
                s3.send();
            }
            // ads_ready is sent as 1 when the "rewarded_CS_offer" ad can be shown now, and as 0
            // otherwise.
            if (RENRIRIO_Android_Main.game.analytics != null) {
                AnalyticsEvent s4 = MathUtil4.createEvent(
                        "pop-up:opened",
                        "feature",
                        "game",
                        "popup_type",
                        "rewarded_CS_offer");
                s4.putLong(
                        RENRIRIO_Android_Main.game.adManager.canShowAd("rewarded_CS_offer") ? 1 : 0,
                        "ads_ready");
                s4.send();
            }
        }
        // Setting maxMoves to 1 before the music starts means a second onEnter leaves the current
        // track playing rather than stopping and restarting it.
        if (RENRIRIO_Android_Main.game.maxMoves != 1) {
            if (RENRIRIO_Android_Main.game.effects != null) {
                RENRIRIO_Android_Main.game.effects.stop();
            }
            RENRIRIO_Android_Main.game.maxMoves = 1;
            if (RENRIRIO_Android_Main.game.effects != null) {
                RENRIRIO_Android_Main.game.effects.playMusic("/menu_music");
            }
        }
    }

    @Override
    public final void onLeave(int result) {
        // Result 3 skips everything: no closing analytics, notEnoughCoins stays set, images stay
        // loaded and play time is not toggled back.
        if (result == 3) {
            return;
        }
        if (notEnoughCoins) {
            if (RENRIRIO_Android_Main.game.analytics != null) {
                AnalyticsEvent s2 = MathUtil4.createEvent(
                        "payment:closed",
                        "feature",
                        "store",
                        "reason",
                        "not_enough_coins");
                s2.putString("sale_mechanic", "buy_menu");
                s2.send();
            }
        } else if (RENRIRIO_Android_Main.game.analytics != null) {
            AnalyticsEvent s3 = MathUtil4.createEvent(
                    "payment:closed",
                    "feature",
                    "store",
                    "reason",
                    "by_user");
            s3.putString("sale_mechanic", "buy_menu");
            s3.send();
        }
        notEnoughCoins = false;
        // Only result 1 frees the store textures. Any other result keeps them loaded for the next
        // visit.
        if (result == 1) {
            RENRIRIO_Android_Main.game.getClass();
            releaseImages();
        }
        RENRIRIO_Android_Main.game.togglePlayTime();
    }

    @Override
    public final void handleInput(int reason) {
    }

    @Override
    public final void draw() {
        RENRIRIO_Android_Main.game.getClass();
        int savedFlags = RENRIRIO_Android_Main.game.applyLayoutFlags(0, false);
        // The texture pair of the other orientation is released each frame, so only the current
        // orientation's backgrounds stay loaded. A square screen counts as portrait here.
        if (RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight) {
            if (RENRIRIO_Android_Main.game.coinImage != null) {
                RENRIRIO_Android_Main.game.coinImage.release();
            }
            if (RENRIRIO_Android_Main.game.coinImageAlt != null) {
                RENRIRIO_Android_Main.game.coinImageAlt.release();
            }
        } else {
            if (RENRIRIO_Android_Main.game.bgImage2 != null) {
                RENRIRIO_Android_Main.game.bgImage2.release();
            }
            if (RENRIRIO_Android_Main.game.bgImageAlt != null) {
                RENRIRIO_Android_Main.game.bgImageAlt.release();
            }
        }
        // If either the png or the jpg dl_ landscape-left file exists, the dl_ texture names are
        // loaded; otherwise the names without the prefix are used. Each texture loads only when it
        // is null or not yet loaded, so steady frames do no loading.
        if (!AssetLoader.exists("/dl_coin_store_bg_landscape_l.png")
                && !AssetLoader.exists("/dl_coin_store_bg_landscape_l.jpg")) {
            if (RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight) {
                if (RENRIRIO_Android_Main.game.bgImage2 == null || !RENRIRIO_Android_Main.game.bgImage2.loaded) {
                    if (RENRIRIO_Android_Main.game.bgImage2 == null) {
                        RENRIRIO_Android_Main.game.bgImage2 = new TiledBitmapTexture();
                    }
                    RENRIRIO_Android_Main.game.bgImage2.load("/coin_store_bg_landscape_l.png");
                }
                if (RENRIRIO_Android_Main.game.bgImageAlt == null || !RENRIRIO_Android_Main.game.bgImageAlt.loaded) {
                    if (RENRIRIO_Android_Main.game.bgImageAlt == null) {
                        RENRIRIO_Android_Main.game.bgImageAlt = new TiledBitmapTexture();
                    }
                    RENRIRIO_Android_Main.game.bgImageAlt.load("/coin_store_bg_landscape_r.png");
                }
            } else {
                if (RENRIRIO_Android_Main.game.coinImage == null || !RENRIRIO_Android_Main.game.coinImage.loaded) {
                    if (RENRIRIO_Android_Main.game.coinImage == null) {
                        RENRIRIO_Android_Main.game.coinImage = new TiledBitmapTexture();
                    }
                    RENRIRIO_Android_Main.game.coinImage.load("/coin_store_bg_portrait_b.png");
                }
                if (RENRIRIO_Android_Main.game.coinImageAlt == null || !RENRIRIO_Android_Main.game.coinImageAlt.loaded) {
                    if (RENRIRIO_Android_Main.game.coinImageAlt == null) {
                        RENRIRIO_Android_Main.game.coinImageAlt = new TiledBitmapTexture();
                    }
                    RENRIRIO_Android_Main.game.coinImageAlt.load("/coin_store_bg_portrait_t.png");
                }
            }
        } else if (RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight) {
            if (RENRIRIO_Android_Main.game.bgImage2 == null || !RENRIRIO_Android_Main.game.bgImage2.loaded) {
                if (RENRIRIO_Android_Main.game.bgImage2 == null) {
                    RENRIRIO_Android_Main.game.bgImage2 = new TiledBitmapTexture();
                }
                RENRIRIO_Android_Main.game.bgImage2.load("/dl_coin_store_bg_landscape_l.png");
            }
            if (RENRIRIO_Android_Main.game.bgImageAlt == null || !RENRIRIO_Android_Main.game.bgImageAlt.loaded) {
                if (RENRIRIO_Android_Main.game.bgImageAlt == null) {
                    RENRIRIO_Android_Main.game.bgImageAlt = new TiledBitmapTexture();
                }
                RENRIRIO_Android_Main.game.bgImageAlt.load("/dl_coin_store_bg_landscape_r.png");
            }
        } else {
            if (RENRIRIO_Android_Main.game.coinImage == null || !RENRIRIO_Android_Main.game.coinImage.loaded) {
                if (RENRIRIO_Android_Main.game.coinImage == null) {
                    RENRIRIO_Android_Main.game.coinImage = new TiledBitmapTexture();
                }
                RENRIRIO_Android_Main.game.coinImage.load("/dl_coin_store_bg_portrait_b.png");
            }
            if (RENRIRIO_Android_Main.game.coinImageAlt == null || !RENRIRIO_Android_Main.game.coinImageAlt.loaded) {
                if (RENRIRIO_Android_Main.game.coinImageAlt == null) {
                    RENRIRIO_Android_Main.game.coinImageAlt = new TiledBitmapTexture();
                }
                RENRIRIO_Android_Main.game.coinImageAlt.load("/dl_coin_store_bg_portrait_t.png");
            }
        }
        // Clears the whole screen with colour 0 before the background pair is drawn over it.
        RENRIRIO_Android_Main.game.fillColor = 0;
        RENRIRIO_Android_Main.game.drawRect(0, 0, RENRIRIO_Android_Main.game.screenWidth, RENRIRIO_Android_Main.game.screenHeight);
        // zoneCount is reset before any drawPanel call in this frame.
        RENRIRIO_Android_Main.game.zoneCount = 0;
        int bgWidth;
        int scale;
        // Landscape measures the layout against the width of bgImage2, and portrait against the
        // width of coinImageAlt.
        if (RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight) {
            bgWidth = RENRIRIO_Android_Main.game.bgImage2.width;
            scale = GameState.drawSpritePair(
                    RENRIRIO_Android_Main.game.bgImage2,
                    RENRIRIO_Android_Main.game.bgImageAlt);
            contentScale = scale;
        } else {
            bgWidth = RENRIRIO_Android_Main.game.coinImageAlt.width;
            int bgHeight = RENRIRIO_Android_Main.game.coinImage.height;
            scale = GameState.drawSpritePair(
                    RENRIRIO_Android_Main.game.coinImageAlt,
                    RENRIRIO_Android_Main.game.coinImage);
            contentScale = scale;
        }
        contentWidth = scale;

        // (bgWidth << 14) / refSize is the background-to-reference width ratio in 14-bit fixed
        // point. For example, scale 16384 (1.0), bgWidth 1024 and refSize 512 give a ratio of
        // 32768, so scaleX = 16384 * 32768 >> 14 = 32768 (2.0 pixels per layout unit). The long
        // cast keeps the product from overflowing.
        scaleY = scaleX = (int) ((long) scale * ((bgWidth << 14) / RENRIRIO_Android_Main.game.refSize) >> 14);

        // savedTextFlags is restored right after the coin count is drawn.
        int savedTextFlags = RENRIRIO_Android_Main.game.applyLayoutFlags(60, false);
        RENRIRIO_Android_Main.game.drawLevelPanel(false, false);
        // The back button shows "Home" when the parent is homeScreen.
        RENRIRIO_Android_Main.game.drawBackButton(17800,
                parentScreen == RENRIRIO_Android_Main.game.homeScreen ? "Home" : "Back");
        if (bankrollBox == null || !bankrollBox.loaded) {
            if (bankrollBox == null) {
                bankrollBox = new TiledBitmapTexture();
            }
            bankrollBox.load("/m2_shop_bankroll_box.png");
        }

        int imageWidth = bankrollBox.width;
        int imageHeight = bankrollBox.height;
        int buttonSize = RENRIRIO_Android_Main.game.buttonSize;
        int screenHeight = RENRIRIO_Android_Main.game.screenHeight;
        int screenWidth = RENRIRIO_Android_Main.game.screenWidth;
        // 22937 is 1.4 in 14-bit fixed point: less elongated screens get a taller box
        int boxHeight = ((screenHeight > screenWidth
                ? (screenHeight << 14) / screenWidth
                : (screenWidth << 14) / screenHeight)
                <= 22937 ? 84 : 70) * buttonSize / 100;
        // Keeps the image's aspect ratio at the chosen height.
        int boxWidth = imageWidth * boxHeight / imageHeight;
        int boxY = LayoutMath.centerIn(buttonSize, boxHeight, 2, RENRIRIO_Android_Main.game.barTop);
        // The right margin is 277/1000 of the box height in portrait and 658/1000 in landscape.
        // For example, width 1080, boxHeight 140 and boxWidth 300 give 1080 - 38 - 300 = 742.
        int boxX = screenWidth - (screenWidth < screenHeight ? 277 : 658) * boxHeight / 1000 - boxWidth;
        // The box never starts left of about the screen's midpoint. With width 1080 and scaleX
        // 32768 (integer part 2), the limit is (1080 + 2) / 2 = 541.
        int max = (screenWidth + (scaleX >> 14)) / 2;
        if (boxX < max) {
            boxX = max;
        }
        // Destination corners are top-left, top-right, bottom-left and bottom-right in 14-bit
        // fixed point. The source rectangle is the whole image.
        RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(
                bankrollBox,
                boxX << 14,
                boxY << 14,
                boxX + boxWidth << 14,
                boxY << 14,
                boxX << 14,
                boxY + boxHeight << 14,
                boxX + boxWidth << 14,
                boxY + boxHeight << 14,
                0,
                0,
                imageWidth << 14,
                imageHeight << 14,
                16777215);
        int coins = (int) RENRIRIO_Android_Main.game.counters.getCounter(GameState.COIN_COUNTER);
        // A nonzero margin means the coin count is still animating. fpsCap is held at 16 or below
        // while it runs.
        if (RENRIRIO_Android_Main.game.margin != 0) {
            if (16 < RENRIRIO_Android_Main.game.fpsCap) {
                RENRIRIO_Android_Main.game.fpsCap = 16;
            }
            int dt = (int) SystemClock.uptimeMillis()
                    - RENRIRIO_Android_Main.game.animStartMillis;
            int durationMs = RENRIRIO_Android_Main.game.xpAnimDurationMs;
            if (dt >= durationMs) {
                RENRIRIO_Android_Main.game.margin = 0;
            } else {
                // coin counter still animating towards its final value
                coins -= (durationMs - dt) * RENRIRIO_Android_Main.game.margin / durationMs;
            }
        }
        StringBuffer sx = new StringBuffer(1024);
        RENRIRIO_Android_Main.game.getClass();
        GameState.appendFormattedNumber(sx, coins);
        // The text box takes 224/340 of the box width and 439/1000 of its height. For example,
        // boxWidth 340 gives textWidth 224.
        int textWidth = boxWidth * 224 / 340;
        int textHeight = boxHeight * 439 / 1000;
        int textX = RatioMath.scaledOffset(boxWidth, 17, 340, boxX);
        int textY = IntMath.interpolate(boxHeight, textHeight, 55, 100, boxY);
        RENRIRIO_Android_Main.game.font.findNearestColor(0, 0x2b2122);
        RENRIRIO_Android_Main.game.drawScaledText(sx.toString(), textX, textY, textWidth, textHeight, 2);
        RENRIRIO_Android_Main.game.applyLayoutFlags(savedTextFlags, true);
        // Packs the three components into one 0xRRGGBB value. For example, 255, 128 and 0 give
        // 0xFF8000.
        int priceColor = (RENRIRIO_Android_Main.game.colorR << 16)
                + (RENRIRIO_Android_Main.game.colorG << 8)
                + RENRIRIO_Android_Main.game.colorB;
        boolean loadFailed = false;
        // A non-null customProductIds entry marks a paid product, and null marks a rewarded-ad
        // slot. A product counts as unavailable when billing has no formatted price for it or
        // networkState() is 0. Unavailable buttons are not drawn and set loadFailed instead.
        for (int i = 0; i < RENRIRIO_Android_Main.game.buttonCount; i++) {
            boolean unavailable;
            String id = RENRIRIO_Android_Main.game.customProductIds[i];
            boolean isProduct = id != null;
            if (isProduct) {
                if (RENRIRIO_Android_Main.game.billing.getFormattedPrice2(id) != null
                        && ConnectivityCheck.networkState() != 0) {
                    unavailable = false;
                } else {
                    unavailable = true;
                }
            } else {
                unavailable = false;
            }
            if (!unavailable) {
                GameState st2 = RENRIRIO_Android_Main.game;
                int hitX;
                int hitY;
                int hitW;
                int hitH;
                // Landscape reads the hit arrays and portrait reads the store touch arrays. Sizes
                // are scaled twice by 14 bits: hitW 100 with scaleX 32768 gives (1638400 * 32768
                // >> 14) >> 14 = 200 pixels. Heights also use scaleX.
                if (st2.screenWidth > st2.screenHeight) {
                    hitX = toScreenX(st2.hitX[i]);
                    hitY = toScreenY(st2.hitY[i]);
                    hitW = (int) ((long) (st2.hitW[i] << 14) * scaleX >> 14) >> 14;
                    hitH = st2.hitH[i];
                } else {
                    hitX = toScreenX(st2.storeTouchX[i]);
                    hitY = toScreenY(st2.storeTouchY[i]);
                    hitW = (int) ((long) (st2.touchW[i] << 14) * scaleX >> 14) >> 14;
                    hitH = st2.touchH[i];
                }

                hitH = (int) ((long) (hitH << 14) * scaleX >> 14) >> 14;
                // handleCommand subtracts 17810 to recover i and accepts tags up to 17899, so at
                // most 90 buttons are told apart.
                int tag = 17810 + i;
                st2.drawPanel(hitX, hitY, hitW, hitH, hitX, hitY, hitW, hitH,
                        tag, 50, 0);
                st2.renderer.popMatrix();
                int imgX;
                int imgY;
                int imgId;
                if (st2.screenWidth < st2.screenHeight) {
                    imgX = st2.btnImgX[i];
                    imgY = st2.btnImgY[i];
                    imgId = st2.btnImgId[i];
                } else {
                    imgX = st2.btnAltImgX[i];
                    imgY = st2.btnAltImgY[i];
                    imgId = st2.btnAltImgId[i];
                }

                // Image ids in the layout are 1-based, so id 3 selects buttonImages[2]. A rewarded
                // slot whose ad cannot be shown now takes its image id from dimmedFlags[i]
                // instead.
                int imageIndex = imgId - 1;
                if (!isProduct && !st2.adManager.canShowAd(st2.rvPlacementIds[i])) {
                    imageIndex = st2.dimmedFlags[i] - 1;
                }

                TiledBitmapTexture img = st2.buttonImages[imageIndex];
                int imgW = img.width;
                int imgH = img.height;
                int px = toScreenX(imgX);
                int py = toScreenY(imgY);
                // The image rectangle is passed to drawPanel with the same tag as the hit box, so
                // both carry index i.
                st2.drawPanel(px, py, imgW, imgH, px, py, imgW, imgH,
                        tag, 50, 0);
                drawButton(imageIndex, imgX, imgY);
                // Only paid products get a price label. It uses font id 2, alignment 1,
                // priceColor, and the layout's price rectangle for the current orientation.
                if (isProduct) {
                    int priceX;
                    int priceY;
                    int priceW;
                    int priceH;
                    if (st2.screenWidth < st2.screenHeight) {
                        priceX = st2.priceX[i];
                        priceY = st2.priceY[i];
                        priceW = st2.priceW[i];
                        priceH = st2.priceH[i];
                    } else {
                        priceX = st2.priceAltX[i];
                        priceY = st2.priceAltY[i];
                        priceW = st2.priceAltW[i];
                        priceH = st2.priceAltH[i];
                    }

                    drawLabel(2, priceColor, 1, priceX, priceY, priceW, priceH,
                            st2.billing.getFormattedPrice2(st2.customProductIds[i]));
                }

                RENRIRIO_Android_Main.game.renderer.popMatrix();
            } else if (unavailable) {
                loadFailed = true;
            }
        }

        // textFj 0 and 1 map to alignments 0 and 1, and any other value maps to 2. Portrait reads
        // x, y, w and h from textLocX, idTable, cardStates2 and textLocH. Bold entries show
        // rewardAmount, so 100 prints "100", instead of their textValues string.
        for (int j = 0; j < RENRIRIO_Android_Main.game.textCount; j++) {
            int align = RENRIRIO_Android_Main.game.textFj[j] == 0
                    ? 0 : (RENRIRIO_Android_Main.game.textFj[j] == 1 ? 1 : 2);
            int x;
            int y;
            int w;
            int h;
            if (RENRIRIO_Android_Main.game.screenWidth < RENRIRIO_Android_Main.game.screenHeight) {
                x = RENRIRIO_Android_Main.game.textLocX[j];
                y = RENRIRIO_Android_Main.game.idTable[j];
                w = RENRIRIO_Android_Main.game.cardStates2[j];
                h = RENRIRIO_Android_Main.game.textLocH[j];
            } else {
                x = RENRIRIO_Android_Main.game.textLocX2[j];
                y = RENRIRIO_Android_Main.game.textLocY2[j];
                w = RENRIRIO_Android_Main.game.textLocW2[j];
                h = RENRIRIO_Android_Main.game.textLocH2[j];
            }

            if (RENRIRIO_Android_Main.game.textBold[j]) {
                StringBuffer sb = new StringBuffer(1024).append(rewardAmount);
                drawLabel(RENRIRIO_Android_Main.game.textFont[j], RENRIRIO_Android_Main.game.textColor[j], align,
                        x,
                        y,
                        w,
                        h,
                        sb.toString());
            } else {
                drawLabel(RENRIRIO_Android_Main.game.textFont[j], RENRIRIO_Android_Main.game.textColor[j], align,
                        x,
                        y,
                        w,
                        h,
                        RENRIRIO_Android_Main.game.textValues[j]);
            }
        }

        // Overlay ids are 1-based like button ids. They are drawn with drawButton but are not
        // passed to drawPanel, so they get no tag.
        for (int i = 0; i < RENRIRIO_Android_Main.game.overlayCount; i++) {
            int x;
            int y;
            int p;
            if (RENRIRIO_Android_Main.game.screenWidth < RENRIRIO_Android_Main.game.screenHeight) {
                x = RENRIRIO_Android_Main.game.overlayX[i];
                y = RENRIRIO_Android_Main.game.overlayY[i];
                p = RENRIRIO_Android_Main.game.overlayId[i];
            } else {
                x = RENRIRIO_Android_Main.game.overlayAltX[i];
                y = RENRIRIO_Android_Main.game.overlayAltY[i];
                p = RENRIRIO_Android_Main.game.overlayAltId[i];
            }

            drawButton(p - 1, x, y);
        }

        if (RENRIRIO_Android_Main.game.adManager.isRewarded()) {
            RENRIRIO_Android_Main.game.drawScrollBars();
        }

        // One unavailable product is enough to leave the store, even if every other button drew.
        // The dialog path is used during maintenance; otherwise the alert is shown only if an
        // activity instance exists.
        if (loadFailed) {
            // setCanvas(parentScreen) still runs when neither message is shown. The rest of this
            // frame is drawn before the switch takes visible effect on the next frame.
            if (RENRIRIO_Android_Main.game.maintenance) {
                RENRIRIO_Android_Main.game.showDialog(RENRIRIO_Android_Main.game.accessToken);
            } else if (RENRIRIO_Android_Main.activeInstance != null) {
                RENRIRIO_Android_Main.showAlert(
                        "Coin Store",
                        "Failed to load coin store data. Please check your network connection and try again.",
                        "Okay",
                        0,
                        0,
                        null,
                        0,
                        0,
                        null,
                        0);
            }

            RENRIRIO_Android_Main.game.setCanvas(parentScreen);
        }

        // resultsScreen is drawn last so it sits above the store. The frame then restores the
        // layout flags saved at the start.
        RENRIRIO_Android_Main.game.resultsScreen.draw();
        RENRIRIO_Android_Main.game.applyLayoutFlags(savedFlags, true);
        RENRIRIO_Android_Main.game.updateFrameDelay();
        finishFrame();
    }

    @Override
    public final void onTouch(int keyCode) {
        // Keys are forwarded only while resultsScreen is active.
        if (RENRIRIO_Android_Main.game.resultsScreen.isActive()) {
            RENRIRIO_Android_Main.game.resultsScreen.dispatchInput(keyCode);
        }
    }

    @Override
    public final void handleCommand(int p) {
        int v = 1;
        if (!RENRIRIO_Android_Main.game.resultsScreen.isActive()) {
            label1:
            {
                if (p != 17800 && p != 2) {
                    if (p >= 17810 && p <= 17899) {
                        break label1;
                    }
                } else {
                    RENRIRIO_Android_Main.game.effects.play(RENRIRIO_Android_Main.game.backSound, 1);
                    RENRIRIO_Android_Main.game.startTransition(5, 300, v);
                    RENRIRIO_Android_Main.game.setCanvas(parentScreen);
                    return;
                }

                return;
            }

            // p becomes the button index in place. For example, tag 17812 selects entry 2.
            String id = RENRIRIO_Android_Main.game.customProductIds[p -= 17810];
            // A slot with no product id is a rewarded ad. Its placement id is logged and passed
            // with rewardAmount to recordMove.
            if (id == null) {
                String id2 = RENRIRIO_Android_Main.game.rvPlacementIds[p];
                if (RENRIRIO_Android_Main.game.analytics != null) {
                    AnalyticsEvent s3 = MathUtil4.createEvent(
                            "button:clicked",
                            "feature",
                            "game",
                            "popup_type",
                            id2);
                    s3.putString("action", "watch_ad");
                    s3.send();
                }

                RENRIRIO_Android_Main.game.recordMove(rewardAmount, 3, id2);
                return;
            }

            // A purchase needs billing to be idle, a network state other than 0, and loaded
            // product details. Otherwise the tap is dropped without touching lastClickTime.
            if (RENRIRIO_Android_Main.game.billing.isBusy()
                    || ConnectivityCheck.networkState() == 0
                    || RENRIRIO_Android_Main.game.billing.productDetails == null) {
                return;
            }

            // ignore repeated taps within five seconds
            int ticks = (int) SystemClock.uptimeMillis();
            int dv = ticks - lastClickTime;
            // lastClickTime only changes when a tap is accepted, so dropped taps do not extend the
            // window. With a last tap at 10000, a tap at 13000 (dv 3000) is ignored and one at
            // 16000 (dv 6000) proceeds. A negative dv lets the tap through.
            if (lastClickTime != 0 && dv >= 0 && dv <= 5000) {
                return;
            }

            lastClickTime = ticks;
            StringBuffer sId = new StringBuffer(1024).append(id);
            // the coin amount is the run of digits starting at index 36 of the product id
            int coinCount = 0;
            // A digit run of "500" gives 500. An id shorter than 37 characters, or with a
            // non-digit at index 36, gives 0. 48 and 57 are '0' and '9'.
            for (int ci = 36; ci < id.length(); ci++) {
                int c = id.charAt(ci);
                if (c < 48 || c > 57) {
                    break;
                }

                c -= 48;
                coinCount = coinCount * 10 + c;
            }

            // Builds a small JSON reward string such as {"coins":500}, or {"coins":0} when no
            // digits were found.
            StringBuffer sReward = new StringBuffer(1024)
                    .append("{\"coins\":")
                    .append(coinCount)
                    .append("}");
            // Price and currency are read only for the analytics event. The purchase itself is
            // started from the id alone.
            String price = RENRIRIO_Android_Main.game.billing.getPriceString(id);
            String currency = RENRIRIO_Android_Main.game.billing.getPriceCurrencyCode2(id);
            if (notEnoughCoins != false) {
                if (RENRIRIO_Android_Main.game.analytics != null) {
                    AnalyticsEvent s5 = MathUtil4.createEvent(
                            "payment:clicked",
                            "feature",
                            "store",
                            "reason",
                            "not_enough_coins");
                    s5.putString("reward", sReward.toString());
                    s5.putString("price", price);
                    s5.putString("currency", currency);
                    s5.putString("sale_mechanic", "coins");
                    s5.putString("sku", sId.toString());
                    s5.send();
                }
            } else if (RENRIRIO_Android_Main.game.analytics != null) {
                AnalyticsEvent s6 = MathUtil4.createEvent(
                        "payment:clicked",
                        "feature",
                        "store",
                        "reason",
                        "by_user");
                s6.putString("reward", sReward.toString());
                s6.putString("price", price);
                s6.putString("currency", currency);
                s6.putString("sale_mechanic", "coins");
                s6.putString("sku", sId.toString());
                s6.send();
            }
            // Starts the purchase after the payment:clicked event has been sent.
            RENRIRIO_Android_Main.game.billing.startPurchase(id);
        } else if (RENRIRIO_Android_Main.game.resultsScreen.isActive()) {
            RENRIRIO_Android_Main.game.resultsScreen.onEvent(p);
        }
    }

    /** Lays the store out again for the selected tab (the layout of the buy-coins screen). */
    public final void layoutPanel(int reason) {
        RENRIRIO_Android_Main.game.loadBuyCoinLayout();
        // Clears the dirty bit of the selected tab. selectedTab & 3 keeps the bit index in 0 to 3,
        // so tab 2 clears the bit with value 4, and tab 4 wraps to bit 0 and clears the bit with
        // value 1.
        dirtyTabMask &= ~(1 << (selectedTab & 3));
    }

    public final void onPause() {
        // Clears the active flag on game.storePanel, not on this object through this.
        RENRIRIO_Android_Main.game.storePanel.active = false;
    }

    /**
     * Releases the four background textures, the bankroll box and the first buttonImageCount
     * button images. The references stay in place, and draw reloads any texture that is null or
     * not loaded.
     */
    public final void releaseImages() {
        if (RENRIRIO_Android_Main.game.bgImage2 != null) {
            RENRIRIO_Android_Main.game.bgImage2.release();
        }
        if (RENRIRIO_Android_Main.game.bgImageAlt != null) {
            RENRIRIO_Android_Main.game.bgImageAlt.release();
        }
        if (RENRIRIO_Android_Main.game.coinImage != null) {
            RENRIRIO_Android_Main.game.coinImage.release();
        }
        if (RENRIRIO_Android_Main.game.coinImageAlt != null) {
            RENRIRIO_Android_Main.game.coinImageAlt.release();
        }
        if (bankrollBox != null) {
            bankrollBox.release();
        }
        if (RENRIRIO_Android_Main.game.buttonImages != null) {
            for (int i = 0; i < RENRIRIO_Android_Main.game.buttonImageCount; i++) {
                TiledBitmapTexture img = RENRIRIO_Android_Main.game.buttonImages[i];
                if (img != null && img != null) {
                    img.release();
                }
            }
        }
    }

    /**
     * Landscape places layout x = refSize at the screen centre. For example, width 2000, refSize
     * 512 and scaleX 32768 map x = 612 to 1000 + 200 = 1200. Portrait scales x and subtracts half
     * of how far the scaled coinImageAlt width overflows the screen: width 600 at contentScale
     * 32768 is 1200 pixels, so on 1080 x = 100 gives 200 - 60 = 140. The portrait branch needs
     * coinImageAlt to be non-null.
     */
    public final int toScreenX(int x) {
        if (RENRIRIO_Android_Main.game.screenWidth > RENRIRIO_Android_Main.game.screenHeight) {
            return RENRIRIO_Android_Main.game.screenWidth / 2
                    + ((int) ((long) (x - RENRIRIO_Android_Main.game.refSize << 14) * scaleX >> 14) >> 14);
        } else {
            return ((int) ((long) (x << 14) * scaleX >> 14) >> 14)
                    - (((int) ((long) (RENRIRIO_Android_Main.game.coinImageAlt.width << 14) * contentScale >> 14) >> 14)
                    - RENRIRIO_Android_Main.game.screenWidth) / 2;
        }
    }

    /**
     * Vertical mirror of toScreenX. Portrait centres layout y = refSize at screenHeight / 2.
     * Landscape subtracts half the overflow of the scaled bgImage2 height, so it needs bgImage2 to
     * be non-null.
     */
    public final int toScreenY(int y) {
        if (RENRIRIO_Android_Main.game.screenWidth < RENRIRIO_Android_Main.game.screenHeight) {
            return RENRIRIO_Android_Main.game.screenHeight / 2
                    + ((int) ((long) (y - RENRIRIO_Android_Main.game.refSize << 14) * scaleY >> 14) >> 14);
        } else {
            return ((int) ((long) (y << 14) * scaleY >> 14) >> 14)
                    - (((int) ((long) (RENRIRIO_Android_Main.game.bgImage2.height << 14) * contentScale >> 14) >> 14)
                    - RENRIRIO_Android_Main.game.screenHeight) / 2;
        }
    }

    /**
     * textureIndex is 0-based, so callers pass a layout id minus 1. The width is scaled by
     * contentScale and the height by contentWidth. For example, an 80-pixel-wide image at 16384
     * (1.0) stays 80 pixels wide.
     */
    public final void drawButton(int textureIndex, int x, int y) {
        TiledBitmapTexture btnImg = RENRIRIO_Android_Main.game.buttonImages[textureIndex];
        int w = btnImg.width;
        int h = btnImg.height;
        int x1 = toScreenX(x);
        int y1 = toScreenY(y);
        int M = (int) ((long) (w << 14) * contentScale >> 14) >> 14;
        int H = (int) ((long) (h << 14) * contentWidth >> 14) >> 14;
        RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(
                RENRIRIO_Android_Main.game.buttonImages[textureIndex],
                x1 << 14,
                y1 << 14,
                x1 + M << 14,
                y1 << 14,
                x1 << 14,
                y1 + H << 14,
                x1 + M << 14,
                y1 + H << 14,
                0,
                0,
                w << 14,
                h << 14,
                16777215);
    }

    /**
     * GameState.fillLayer sets the text style from textMetricsId and color before drawing. The
     * layout box is converted with toScreenX and toScreenY, and its width and height are both
     * scaled by scaleX before drawScaledText fits the text with the given alignment.
     */
    public final void drawLabel(int textMetricsId, int color, int align, int x, int y, int width, int height, String text) {
        RENRIRIO_Android_Main.game.getClass();
        GameState.fillLayer(textMetricsId, color);
        int sx = toScreenX(x);
        int sy = toScreenY(y);
        int w = (int) ((long) (width << 14) * scaleX >> 14) >> 14;
        int hpx = (int) ((long) (height << 14) * scaleX >> 14) >> 14;
        RENRIRIO_Android_Main.game.drawScaledText(text, sx, sy, w, hpx, align);
    }
}
