package unnamed;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import org.json.JSONObject;

/**
 * Screen whose drawScoreBox lays out the HUD buttons and the score/time box, and whose
 * loadConfetti loads one particle effect per slot. Many positions are read from game.currentScreen
 * rather than this, so they come from whichever screen is current.
 */
public final class GameKeyHandler extends BaseScreen {
    public TiledBitmapTexture background;
    public int hintCountdown;
    public int bonusCount;
    public int boxTop;
    public int baseItemSize;
    public int boxHeight;
    public int scorePulseTime;
    public int scorePulseCount;
    public int prevTime;
    public boolean scorePulseAnimFinished;
    public boolean showingScore;
    public int cardWidth;
    public boolean scorePulseActive;
    public int hintChance;
    public boolean active;
    public boolean drawn;
    public boolean drawLocked;
    public int[] pileOrder;
    public int celebrationChance;
    public int loadedMask;
    public TiledBitmapTexture coinImage;
    public TiledBitmapTexture icon;
    public TiledBitmapTexture backImage;
    public TiledBitmapTexture deckImage;
    public TiledBitmapTexture cardImage;
    public TiledBitmapTexture actionButton;
    public TiledBitmapTexture bgImage;
    public TiledBitmapTexture iconImage;
    public TiledBitmapTexture backButton;
    public boolean jokerMode;
    public TiledBitmapTexture infoButton;
    public FrameState foundationView;
    public FrameState scoreLayout;
    public TiledBitmapTexture undoButton;
    public FrameState footerBox;
    public TiledBitmapTexture decorImageA;
    public int activeDragCount;

    /**
     * Draws nothing unless loadHud() returns true. A negative score is shown as its absolute
     * value.
     */
    public final void drawScoreBox(int score) {
        if (loadHud()) {
            // Runs at most once, because the flag it sets is never cleared here. After that,
            // scorePulseTime counts the fade-in of footer layer 1 from zero.
            if (prevTime > 10000 && !scorePulseAnimFinished) {
                // Initialization of scorePulse animation
                scorePulseAnimFinished = true;
                scorePulseTime = 0;
            }
            // The screen aspect ratio is kept in 14-bit fixed point; 22937 is about 1.4
            GameState game = RENRIRIO_Android_Main.game;
            int h1 = game.screenHeight;
            int w1 = game.screenWidth;
            int scrollbarType;
            // Margin rule used throughout: on a tall portrait screen it is 10/768 of the width (10
            // px at width 768), otherwise it is a fifth of the current screen's hintCountdown.
            if ((h1 > w1 ? (h1 << 14) / w1 : (w1 << 14) / h1) > 22937 && h1 > w1) {
                scrollbarType = w1 * 10 / 768;
            } else {
                scrollbarType = game.currentScreen.hintCountdown / 5;
            }
            if ((h1 > w1 ? (h1 << 14) / w1 : (w1 << 14) / h1) <= 22937 || h1 <= w1
                    || (h1 > w1 ? (h1 << 14) / w1 : (w1 << 14) / h1) <= 22937 || h1 <= w1) {
                int screenLeft = game.currentScreen.hintCountdown;
            }
            int frameHeight = game.animPlayer.getCoord(foundationView, "Height", 0);
            // Scales the frame's Icon y coordinate by activeDragCount/frameHeight. For example,
            // Icon 40, activeDragCount 192 and frameHeight 384 give 20. A frame height of 0 throws
            // ArithmeticException.
            int iconOffset = RENRIRIO_Android_Main.game.animPlayer.getCoord(foundationView, "Icon", 1) * activeDragCount / frameHeight;
            GameState imageState = RENRIRIO_Android_Main.game;
            TiledBitmapTexture playerImage = imageState.scoreboxPlayerImage;
            // The image is created only when absent, but load is retried on every call until the
            // image reports loaded.
            if (playerImage == null || !playerImage.loaded) {
                if (playerImage == null) {
                    imageState.scoreboxPlayerImage = new TiledBitmapTexture();
                }
                RENRIRIO_Android_Main.game.scoreboxPlayerImage.load("/g2_scorebox_player.png");
            }

            GameState offsetState = RENRIRIO_Android_Main.game;
            int h2 = offsetState.screenHeight;
            int w2 = offsetState.screenWidth;
            int rowOffset;
            if ((h2 > w2 ? (h2 << 14) / w2 : (w2 << 14) / h2) > 22937 && h2 > w2) {
                int innerMargin = (h2 > w2 ? (h2 << 14) / w2 : (w2 << 14) / h2) > 22937 && h2 > w2 ? w2 * 10 / 768
                        : offsetState.currentScreen.hintCountdown / 5;
                // Button size rule used throughout: in landscape it is
                // MathUtil.scaledHeight(layoutScale, height, 66, 768). In portrait it is
                // width*66/768 when the ratio is at most about 1.4, and width*84/768 on taller
                // screens. At width 768 that gives 66 or 84.
                rowOffset = Interpolator.scaleOffset(w2 > h2 ? MathUtil.scaledHeight(offsetState.layoutScale, h2, 66, 768)
                        : ((h2 > w2 ? (h2 << 14) / w2 : (w2 << 14) / h2) <= 22937 ? w2 * 66 : w2 * 84) / 768, 5,
                        72, innerMargin);
            } else if ((h2 > w2 ? (h2 << 14) / w2 : (w2 << 14) / h2) > 22937 && h2 > w2) {
                rowOffset = w2 * 10 / 768;
            } else {
                rowOffset = offsetState.currentScreen.hintCountdown / 5;
            }

            // This becomes textBase below, the y anchor of the score box, so it must be set before
            // the box is drawn.
            cardWidth = rowOffset;
            GameState hudState = RENRIRIO_Android_Main.game;
            // With the HUD hidden, nothing below is drawn. With buttons disabled, the buttons are
            // skipped but the centre sprite and the score box are still drawn.
            if (!hudState.cameraInfo.hudHidden) {
                if (hudState.buttonsEnabled) {
                    // The first three buttons are skipped only when the first world state bit has
                    // daysToSkip == 1. An empty list counts as not skipped. The right-hand button
                    // 51001 is drawn in either case.
                    if (hudState.worldStateBits.size() == 0
                            || ((WorldStateBit) RENRIRIO_Android_Main.game.worldStateBits.get(0)).daysToSkip != 1) {
                        GameState firstState = RENRIRIO_Android_Main.game;
                        int w3 = firstState.screenWidth;
                        int h3 = firstState.screenHeight;
                        int firstFromX = LayoutUtil.computeLayout(w3 > h3 ? MathUtil.scaledHeight(firstState.layoutScale, h3, 66, 768)
                                : ((h3 > w3 ? (h3 << 14) / w3 : (w3 << 14) / h3) <= 22937 ? w3 * 66 : w3 * 84)
                                / 768, hintCountdown, 2, scrollbarType);
                        GameState firstTarget = RENRIRIO_Android_Main.game;
                        GameKeyHandler firstScreen = firstTarget.currentScreen;
                        int firstLeft = firstScreen.hintCountdown;
                        int firstTop = firstScreen.boxTop + rowOffset - iconOffset;
                        int w4 = firstTarget.screenWidth;
                        int h4 = firstTarget.screenHeight;
                        int firstToX = LayoutUtil.computeLayout(w4 > h4 ? MathUtil.scaledHeight(firstTarget.layoutScale, h4, 66, 768)
                                : ((h4 > w4 ? (h4 << 14) / w4 : (w4 << 14) / h4) <= 22937 ? w4 * 66 : w4 * 84)
                                / 768, hintCountdown, 2, scrollbarType);
                        GameKeyHandler firstEnd = RENRIRIO_Android_Main.game.currentScreen;
                        // The start and end rectangles are computed by identical expressions, so
                        // the panel is drawn at one fixed place. The same holds for every
                        // drawPanel call here.
                        firstState.drawPanel(firstFromX, 0, firstLeft, firstTop, firstToX, 0, firstEnd.hintCountdown,
                                firstEnd.boxTop + rowOffset - iconOffset, 51000, 50, 0);
                        // currentDialog is set only on this path, after the first panel is queued.
                        RENRIRIO_Android_Main.game.currentDialog = 51000;
                        drawButton(scrollbarType, rowOffset, 1);
                        // Each panel and its button are flushed before the next slot is drawn, so
                        // slots render in order: 51000, 51002, 51003 or 51007, 51001, then the
                        // sprite 51006.
                        RENRIRIO_Android_Main.game.renderer.flush();

                        GameState secondState = RENRIRIO_Android_Main.game;
                        int h5 = secondState.screenHeight;
                        int w5 = secondState.screenWidth;
                        int secondOffset;
                        // On tall portrait screens the second button sits one margin plus one
                        // button size to the right of the first. At width 768 that is 10 + 84 + 10
                        // = 104.
                        if ((h5 > w5 ? (h5 << 14) / w5 : (w5 << 14) / h5) > 22937 && h5 > w5) {
                            int buttonEnd = ((h5 > w5 ? (h5 << 14) / w5 : (w5 << 14) / h5) > 22937 && h5 > w5
                                    ? w5 * 10 / 768 : secondState.currentScreen.hintCountdown / 5)
                                    + (w5 > h5 ? MathUtil.scaledHeight(secondState.layoutScale, h5, 66, 768)
                                    : ((h5 > w5 ? (h5 << 14) / w5 : (w5 << 14) / h5) <= 22937 ? w5 * 66
                                    : w5 * 84) / 768);
                            GameState marginState = RENRIRIO_Android_Main.game;
                            int h6 = marginState.screenHeight;
                            int w6 = marginState.screenWidth;
                            secondOffset = buttonEnd + ((h6 > w6 ? (h6 << 14) / w6 : (w6 << 14) / h6) > 22937 && h6 > w6
                                    ? w6 * 10 / 768 : marginState.currentScreen.hintCountdown / 5);
                        } else {
                            int secondMargin = (h5 > w5 ? (h5 << 14) / w5 : (w5 << 14) / h5) > 22937 && h5 > w5
                                    ? w5 * 10 / 768 : secondState.currentScreen.hintCountdown / 5;
                            secondOffset = Interpolator.scaleOffset(w5 > h5 ? MathUtil.scaledHeight(secondState.layoutScale, h5, 66, 768)
                                    : ((h5 > w5 ? (h5 << 14) / w5 : (w5 << 14) / h5) <= 22937 ? w5 * 66
                                    : w5 * 84) / 768, 3, 2, secondMargin);
                        }
                        GameState secondPanel = RENRIRIO_Android_Main.game;
                        int w7 = secondPanel.screenWidth;
                        int h7 = secondPanel.screenHeight;
                        int secondFromX = LayoutUtil.computeLayout(w7 > h7 ? MathUtil.scaledHeight(secondPanel.layoutScale, h7, 66, 768)
                                : ((h7 > w7 ? (h7 << 14) / w7 : (w7 << 14) / h7) <= 22937 ? w7 * 66 : w7 * 84)
                                / 768, hintCountdown, 2, secondOffset);
                        GameState secondTarget = RENRIRIO_Android_Main.game;
                        GameKeyHandler secondScreen = secondTarget.currentScreen;
                        int secondLeft = secondScreen.hintCountdown;
                        int secondTop = secondScreen.boxTop + rowOffset - iconOffset;
                        int w8 = secondTarget.screenWidth;
                        int h8 = secondTarget.screenHeight;
                        int secondToX = LayoutUtil.computeLayout(w8 > h8 ? MathUtil.scaledHeight(secondTarget.layoutScale, h8, 66, 768)
                                : ((h8 > w8 ? (h8 << 14) / w8 : (w8 << 14) / h8) <= 22937 ? w8 * 66 : w8 * 84)
                                / 768, hintCountdown, 2, secondOffset);
                        GameKeyHandler secondEnd = RENRIRIO_Android_Main.game.currentScreen;
                        secondPanel.drawPanel(secondFromX, 0, secondLeft, secondTop, secondToX, 0, secondEnd.hintCountdown,
                                secondEnd.boxTop + rowOffset - iconOffset, 51002, 50, 0);
                        drawButton(secondOffset, rowOffset, 6);
                        RENRIRIO_Android_Main.game.renderer.flush();

                        GameState jokerState = RENRIRIO_Android_Main.game;
                        int alignFlag = jokerState.alignFlags;
                        // In joker mode the slot is drawn only while alignFlags is below
                        // joker_limit. Otherwise the same slot always shows panel 51003.
                        if (jokerMode) {
                            RENRIRIO_Android_Application application = RENRIRIO_Android_Application.instance;
                            Object lock;
                            lock = application.configLock;
                            int jokerLimit;
                            // Only the config lookup holds configLock. The limit is 1 when the key
                            // or the field is missing. A stored value that is not a JSONObject
                            // throws ClassCastException.
                            synchronized (lock) {
                                if (!application.remoteConfigs.containsKey("joker_params_config")) {
                                    jokerLimit = 1;
                                } else {
                                    jokerLimit = ((JSONObject) application.remoteConfigs.get("joker_params_config")).optInt("joker_limit", 1);
                                }
                            }
                            if (alignFlag < jokerLimit) {
                                GameState jokerLayout = RENRIRIO_Android_Main.game;
                                int h9 = jokerLayout.screenHeight;
                                int w9 = jokerLayout.screenWidth;
                                int jokerOffset;
                                if ((h9 > w9 ? (h9 << 14) / w9 : (w9 << 14) / h9) > 22937 && h9 > w9) {
                                    int right = bonusCount;
                                    jokerOffset = MathUtil.layoutOffset((h9 > w9 ? (h9 << 14) / w9 : (w9 << 14) / h9) > 22937 && h9 > w9
                                            ? w9 * 10 / 768 : jokerLayout.currentScreen.hintCountdown / 5,
                                            w9 > h9 ? MathUtil.scaledHeight(jokerLayout.layoutScale, h9, 66, 768)
                                            : ((h9 > w9 ? (h9 << 14) / w9 : (w9 << 14) / h9) <= 22937 ? w9 * 66
                                            : w9 * 84) / 768, 2, right);
                                } else {
                                    // Both branches measure this slot from bonusCount, the right
                                    // edge. Off tall portrait screens, one margin is taken off
                                    // that edge first.
                                    int right = bonusCount - ((h9 > w9 ? (h9 << 14) / w9 : (w9 << 14) / h9) > 22937
                                            && h9 > w9 ? w9 * 10 / 768 : jokerLayout.currentScreen.hintCountdown / 5);
                                    jokerOffset = MathUtil2.scaleSubtract(w9 > h9 ? MathUtil.scaledHeight(jokerLayout.layoutScale, h9, 66, 768)
                                            : ((h9 > w9 ? (h9 << 14) / w9 : (w9 << 14) / h9) <= 22937 ? w9 * 66
                                            : w9 * 84) / 768, 5, 2, right);
                                }
                                GameState jokerPanel = RENRIRIO_Android_Main.game;
                                int w10 = jokerPanel.screenWidth;
                                int h10 = jokerPanel.screenHeight;
                                int jokerFromX = LayoutUtil.computeLayout(w10 > h10 ? MathUtil.scaledHeight(jokerPanel.layoutScale, h10, 66, 768)
                                        : ((h10 > w10 ? (h10 << 14) / w10 : (w10 << 14) / h10) <= 22937 ? w10 * 66
                                        : w10 * 84) / 768, hintCountdown, 2, jokerOffset);
                                GameState jokerTarget = RENRIRIO_Android_Main.game;
                                GameKeyHandler jokerScreen = jokerTarget.currentScreen;
                                int jokerLeft = jokerScreen.hintCountdown;
                                int jokerTop = jokerScreen.boxTop + rowOffset - iconOffset;
                                int w11 = jokerTarget.screenWidth;
                                int h11 = jokerTarget.screenHeight;
                                int jokerToX = LayoutUtil.computeLayout(w11 > h11 ? MathUtil.scaledHeight(jokerTarget.layoutScale, h11, 66, 768)
                                        : ((h11 > w11 ? (h11 << 14) / w11 : (w11 << 14) / h11) <= 22937 ? w11 * 66
                                        : w11 * 84) / 768, hintCountdown, 2, jokerOffset);
                                GameKeyHandler jokerEnd = RENRIRIO_Android_Main.game.currentScreen;
                                jokerPanel.drawPanel(jokerFromX, 0, jokerLeft, jokerTop, jokerToX, 0, jokerEnd.hintCountdown,
                                        jokerEnd.boxTop + rowOffset - iconOffset, 51007, 50, 0);
                                drawButton(jokerOffset, rowOffset, 7);
                                RENRIRIO_Android_Main.game.renderer.flush();
                            }
                        } else {
                            int h9 = jokerState.screenHeight;
                            int w9 = jokerState.screenWidth;
                            int plainOffset;
                            if ((h9 > w9 ? (h9 << 14) / w9 : (w9 << 14) / h9) > 22937 && h9 > w9) {
                                int right = bonusCount;
                                plainOffset = MathUtil.layoutOffset((h9 > w9 ? (h9 << 14) / w9 : (w9 << 14) / h9) > 22937 && h9 > w9
                                        ? w9 * 10 / 768 : jokerState.currentScreen.hintCountdown / 5,
                                        w9 > h9 ? MathUtil.scaledHeight(jokerState.layoutScale, h9, 66, 768)
                                        : ((h9 > w9 ? (h9 << 14) / w9 : (w9 << 14) / h9) <= 22937 ? w9 * 66
                                        : w9 * 84) / 768, 2, right);
                            } else {
                                int right = bonusCount - ((h9 > w9 ? (h9 << 14) / w9 : (w9 << 14) / h9) > 22937 && h9 > w9
                                        ? w9 * 10 / 768 : jokerState.currentScreen.hintCountdown / 5);
                                plainOffset = MathUtil2.scaleSubtract(w9 > h9 ? MathUtil.scaledHeight(jokerState.layoutScale, h9, 66, 768)
                                        : ((h9 > w9 ? (h9 << 14) / w9 : (w9 << 14) / h9) <= 22937 ? w9 * 66
                                        : w9 * 84) / 768, 5, 2, right);
                            }
                            GameState plainPanel = RENRIRIO_Android_Main.game;
                            int w10 = plainPanel.screenWidth;
                            int h10 = plainPanel.screenHeight;
                            int plainFromX = LayoutUtil.computeLayout(w10 > h10 ? MathUtil.scaledHeight(plainPanel.layoutScale, h10, 66, 768)
                                    : ((h10 > w10 ? (h10 << 14) / w10 : (w10 << 14) / h10) <= 22937 ? w10 * 66
                                    : w10 * 84) / 768, hintCountdown, 2, plainOffset);
                            GameState plainTarget = RENRIRIO_Android_Main.game;
                            GameKeyHandler plainScreen = plainTarget.currentScreen;
                            int plainLeft = plainScreen.hintCountdown;
                            int plainTop = plainScreen.boxTop + rowOffset - iconOffset;
                            int w11 = plainTarget.screenWidth;
                            int h11 = plainTarget.screenHeight;
                            int plainToX = LayoutUtil.computeLayout(w11 > h11 ? MathUtil.scaledHeight(plainTarget.layoutScale, h11, 66, 768)
                                    : ((h11 > w11 ? (h11 << 14) / w11 : (w11 << 14) / h11) <= 22937 ? w11 * 66
                                    : w11 * 84) / 768, hintCountdown, 2, plainOffset);
                            GameKeyHandler plainEnd = RENRIRIO_Android_Main.game.currentScreen;
                            plainPanel.drawPanel(plainFromX, 0, plainLeft, plainTop, plainToX, 0, plainEnd.hintCountdown,
                                    plainEnd.boxTop + rowOffset - iconOffset, 51003, 50, 0);
                            drawButton(plainOffset, rowOffset, 7);
                            RENRIRIO_Android_Main.game.renderer.flush();
                        }
                    }
                    int rightEdge = bonusCount;
                    GameState rightState = RENRIRIO_Android_Main.game;
                    int h12 = rightState.screenHeight;
                    int w12 = rightState.screenWidth;
                    // The right-hand button ends one margin before bonusCount. With bonusCount 768
                    // and width 768 on a tall portrait screen: 768 - 10 - 84 = 674.
                    int rightOffset = rightEdge - ((h12 > w12 ? (h12 << 14) / w12 : (w12 << 14) / h12) > 22937 && h12 > w12
                            ? w12 * 10 / 768 : rightState.currentScreen.hintCountdown / 5)
                            - (w12 > h12 ? MathUtil.scaledHeight(rightState.layoutScale, h12, 66, 768)
                            : ((h12 > w12 ? (h12 << 14) / w12 : (w12 << 14) / h12) <= 22937 ? w12 * 66 : w12 * 84) / 768);
                    GameState rightPanel = RENRIRIO_Android_Main.game;
                    int w13 = rightPanel.screenWidth;
                    int h13 = rightPanel.screenHeight;
                    int rightFromX = LayoutUtil.computeLayout(w13 > h13 ? MathUtil.scaledHeight(rightPanel.layoutScale, h13, 66, 768)
                            : ((h13 > w13 ? (h13 << 14) / w13 : (w13 << 14) / h13) <= 22937 ? w13 * 66 : w13 * 84) / 768,
                            hintCountdown, 2, rightOffset);
                    GameState rightTarget = RENRIRIO_Android_Main.game;
                    GameKeyHandler rightScreen = rightTarget.currentScreen;
                    int rightLeft = rightScreen.hintCountdown;
                    int rightTop = rightScreen.boxTop + rowOffset - iconOffset;
                    int w14 = rightTarget.screenWidth;
                    int h14 = rightTarget.screenHeight;
                    int rightToX = LayoutUtil.computeLayout(w14 > h14 ? MathUtil.scaledHeight(rightTarget.layoutScale, h14, 66, 768)
                            : ((h14 > w14 ? (h14 << 14) / w14 : (w14 << 14) / h14) <= 22937 ? w14 * 66 : w14 * 84) / 768,
                            hintCountdown, 2, rightOffset);
                    GameKeyHandler rightEnd = RENRIRIO_Android_Main.game.currentScreen;
                    rightPanel.drawPanel(rightFromX, 0, rightLeft, rightTop, rightToX, 0, rightEnd.hintCountdown,
                            rightEnd.boxTop + rowOffset - iconOffset, 51001, 50, 0);
                    drawButton(rightOffset, rowOffset, 4);
                    RENRIRIO_Android_Main.game.renderer.flush();
                }

                GameState spriteState = RENRIRIO_Android_Main.game;
                int centerX = bonusCount / 2;
                GameKeyHandler spriteScreen = spriteState.currentScreen;
                int spriteWidth = spriteScreen.baseItemSize;
                // Centres the sprite horizontally. For example, bonusCount 720 and baseItemSize
                // 200 give x = 260.
                int spriteX = centerX - spriteWidth / 2;
                int spriteY = spriteScreen.boxTop + rowOffset - iconOffset;
                spriteState.drawCardSprite(spriteX, 0, spriteWidth, spriteY, spriteX, 0, spriteWidth, spriteY, 51006, 50, 0, 0, 0, 0, 0, 280);
                int textBase = cardWidth;
                StringBuffer buffer = new StringBuffer(32767);
                if (score < 0) {
                    // Integer.MIN_VALUE stays negative here, because negating it overflows.
                    score = -score;
                }
                int digits = score;
                do {
                    digits /= 10;
                } while (digits != 0);
                int boxCenterX = bonusCount / 2;
                GameState textState = RENRIRIO_Android_Main.game;
                int screenTop = textState.currentScreen.boxTop;
                boolean pulseStarted = scorePulseAnimFinished;
                int pulseTime = scorePulseTime;
                int alpha1;
                // Once the pulse has started, layer 1 fades in linearly over 500 ms, so 250 ms
                // gives 127. Before that it fades out over the same span and is 0 from 500 ms on.
                if (pulseStarted) {
                    if (pulseTime < 500) {
                        alpha1 = pulseTime * 255 / 500;
                    } else {
                        alpha1 = 255;
                    }
                } else if (pulseTime < 500) {
                    alpha1 = MathUtil2.scaleSubtract(pulseTime, 255, 500, 255);
                } else {
                    alpha1 = 0;
                }
                boolean scoreShown = showingScore;
                int alpha2;
                int alpha3;
                // Layer 2 (alpha3) holds the score and layer 3 (alpha2) holds the time. Exactly
                // one of them is opaque when no crossfade is running.
                if (scoreShown) {
                    alpha3 = 255;
                    alpha2 = 0;
                } else {
                    alpha2 = 255;
                    alpha3 = 0;
                }
                if (alpha1 > 0 && alpha1 < 255) {
                    if (scoreShown) {
                        alpha3 = 255;
                    } else {
                        alpha2 = 255;
                    }
                } else {
                    // Crossfade over 700 units of scorePulseCount. For the first 350, the layer
                    // not matching showingScore fades out. For the next 350, the matching layer
                    // fades in. Near 350 both are close to 0.
                    if (scorePulseActive && pulseStarted) {
                        int pulseCount = scorePulseCount;
                        if (pulseCount < 700) {
                            if (scoreShown) {
                                if (pulseCount < 350) {
                                    alpha2 = MathUtil2.scaleSubtract(pulseCount, 255, 350, 255);
                                    alpha3 = 0;
                                } else {
                                    alpha3 = MathUtil4.offsetScale(pulseCount, 350, 255, 350);
                                    alpha2 = 0;
                                }
                            } else if (pulseCount >= 350) {
                                alpha2 = MathUtil4.offsetScale(pulseCount, 350, 255, 350);
                                alpha3 = 0;
                            } else {
                                alpha3 = MathUtil2.scaleSubtract(pulseCount, 255, 350, 255);
                                alpha2 = 0;
                            }
                        }
                    }
                    // The crossfade ends only once the count passes 700. At exactly 700 it stays
                    // active, with the plain opaque and hidden alphas.
                    if (scorePulseCount > 700) {
                        scorePulseActive = false;
                    }
                }

                textState.animPlayer.setAlphaAt(this.footerBox, 1, alpha1);
                RENRIRIO_Android_Main.game.animPlayer.setAlphaAt(this.footerBox, 2, alpha3);
                RENRIRIO_Android_Main.game.animPlayer.setAlphaAt(this.footerBox, 3, alpha2);
                // While any layer is partly transparent, fpsCap is lowered to 16. It is never
                // raised here.
                if (alpha1 > 0 && alpha1 < 255 || alpha3 > 0 && alpha3 < 255 || alpha2 > 0 && alpha2 < 255) {
                    GameState fpsState = RENRIRIO_Android_Main.game;
                    if (16 < fpsState.fpsCap) {
                        fpsState.fpsCap = 16;
                    }
                }

                int boxFrameHeight = RENRIRIO_Android_Main.game.animPlayer.getCoord(this.footerBox, "Height", 0);
                int boxFrameTop = RENRIRIO_Android_Main.game.animPlayer.getCoord(this.footerBox, "Box", 1);
                int height = boxHeight;
                // The box is scaled to boxHeight in 14-bit fixed point. Height 120 over a 240
                // frame gives 8192, i.e. 0.5. The frame's Box y is scaled by the same ratio and
                // lifts the anchor above textBase.
                int boxOffset = boxFrameTop * height / boxFrameHeight;
                int scale = (height << 14) / boxFrameHeight;
                int boxY = textBase - boxOffset;

                // Set Transformation
                RENRIRIO_Android_Main.game.renderer.setTransform(scale, scale, boxCenterX << 14, boxY << 14, 0);
                GameState drawState = RENRIRIO_Android_Main.game;
                drawState.animPlayer.updateSprite(this.footerBox, drawState.errorCode);
                RENRIRIO_Android_Main.game.animPlayer.drawSprite(this.footerBox, boxCenterX, boxY, 3);
                RENRIRIO_Android_Main.game.renderer.flush();

                // The text rectangle is the frame's Score_Time_Textbox scaled by
                // boxHeight/boxFrameHeight. Its x and y are offset from the box anchor.
                int textX = Interpolator.scaleOffset(RENRIRIO_Android_Main.game.animPlayer.getCoord(this.footerBox, "Score_Time_Textbox", 0), boxHeight, boxFrameHeight, boxCenterX);
                int textY = Interpolator.scaleOffset(RENRIRIO_Android_Main.game.animPlayer.getCoord(this.footerBox, "Score_Time_Textbox", 1), boxHeight, boxFrameHeight, boxY);
                int textWidth = RENRIRIO_Android_Main.game.animPlayer.getCoord(this.footerBox, "Score_Time_Textbox", 2) * boxHeight / boxFrameHeight;
                int textHeight = RENRIRIO_Android_Main.game.animPlayer.getCoord(this.footerBox, "Score_Time_Textbox", 3) * boxHeight / boxFrameHeight;
                // Stores the vertical centre of the text rectangle.
                RENRIRIO_Android_Main.game.cameraInfo.textY = textHeight / 2 + textY;

                buffer.setLength(0);
                if (showingScore) {
                    GameScreen.appendScore(buffer, score);
                } else {
                    GameState timeState = RENRIRIO_Android_Main.game;
                    int elapsed = timeState.cameraInfo.elapsedMs;
                    // Integer division truncates, so 1999 ms shows as 1 second.
                    int seconds = elapsed / 1000;
                    GameScreen.appendTime(seconds, buffer, true);
                }

                RENRIRIO_Android_Main.game.cardDeck.setColor(0, 16777215);

                // Text
                RENRIRIO_Android_Main.game.drawScaledText(buffer.toString(), textX, textY, textWidth, textHeight, 1);
                RENRIRIO_Android_Main.game.renderer.flush();
            }
        }
    }

    /**
     * Loads the confetti effect for a slot only once. Bit slot of loadedMask marks it loaded, and
     * the effect id is kept in pileOrder[slot]. Later calls for a loaded slot change nothing,
     * including its position. slot must be below pileOrder.length. Java masks int shifts to 5
     * bits, so slot 32 would share bit 0.
     */
    public final void loadConfetti(int slot, int type, int x, int y) {
        int[] listenerIds = this.pileOrder;
        StringBuffer buffer = new StringBuffer(1024);
        if ((this.loadedMask >> slot & 1) == 0) {
            buffer.setLength(0);
            // Type 0 is daily, 1 weekly, 2 monthly, 3 all-time. Any other value falls back to the
            // coins effect.
            if (type == 0) {
                buffer.append("pe_type__daily_best_confetti__uber.json");
            } else if (type == 3) {
                buffer.append("pe_type__alltime_best_confetti__uber.json");
            } else if (type == 1) {
                buffer.append("pe_type__weekly_best_confetti__uber.json");
            } else if (type == 2) {
                buffer.append("pe_type__monthly_best_confetti__uber.json");
            } else {
                buffer.append("pe_type__coins_confetti__uber.json");
            }

            String partName = buffer.toString();
            int particleId = listenerIds[slot] = RENRIRIO_Android_Main.game.animationPool.loadParticle(11, partName);
            ParticleEffect effect = RENRIRIO_Android_Main.game.animationPool.getParticle(particleId);
            effect.configure(0, 0, 1);
            effect.setPosition(x, y);
            // The bit is set last, so if loading or configuring throws, the slot stays clear and
            // is retried on the next call.
            this.loadedMask = 1 << slot | this.loadedMask;
        }
    }
}
