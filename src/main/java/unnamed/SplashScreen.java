/*
 * Runs a splash screen that, while the handler's last command is 1, draws a two-part splash image,
 * a tip bubble with a tip read from save files, a side decoration and, after a fade, a loading
 * spinner. draw and handleCommand share one clock: the first draw stamps shownAtMillis, draw arms
 * the screen after four non-animating frames, and only an armed screen with the game's saveCount
 * at zero forwards a state to the MenuCommandHandler. Touch events forward once timeoutMillis has
 * passed, and draw forwards once resetMillis has passed.
 */
package unnamed;

import android.os.SystemClock;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class SplashScreen extends BaseScreen {
    public final boolean enabled;
    public int defaultState;
    public int pendingState;
    /**
     * Idle span after which draw forwards defaultState; it is also how far a late touch pulls
     * shownAtMillis back.
     */
    public final int resetMillis;
    /**
     * Set by any forwarding-relevant event and cleared by draw once it has applied the pull-back.
     */
    public boolean touched;
    public int frameCount;
    /**
     * Minimum time since shownAtMillis before a touch event may forward a state.
     */
    public final int timeoutMillis;
    public TiledBitmapTexture tipBubble;
    /**
     * False until four non-animating draws have passed, so earlier events never forward, even
     * though shownAtMillis is still 0 then.
     */
    public boolean armed;
    /**
     * uptimeMillis truncated to int, stamped by the first draw; 0 means not yet stamped.
     */
    public int shownAtMillis;
    public final String imagePath;
    public int elapsedMillis;
    public final MenuCommandHandler splashState;

    public SplashScreen(MenuCommandHandler splashState, int timeoutMillis, int resetMillis, int defaultState, int pendingState, String imagePath) {
        this.splashState = splashState;
        this.timeoutMillis = timeoutMillis;
        this.resetMillis = resetMillis;
        this.defaultState = defaultState;
        this.pendingState = pendingState;
        this.imagePath = imagePath;
        this.enabled = true;
        this.shownAtMillis = 0;
        this.elapsedMillis = 0;
        this.touched = false;
        this.frameCount = 0;
        this.visible = true;
        this.armed = false;
    }

    @Override
    public final void handleInput(int event) {
    }

    @Override
    public final void onReload() {
        if (!this.enabled && this.tipBubble != null && this.tipBubble.loaded) {
            this.tipBubble.release();
            TiledBitmapTexture tex = this.tipBubble;
            if (tex == null) {
                tex = new TiledBitmapTexture();
                this.tipBubble = tex;
            }
            tex.load(this.imagePath);
        }
    }

    @Override
    public final void onLeave(int event) {
        if (event != 3 && event != 0 && !this.enabled && this.tipBubble != null) {
            this.tipBubble.release();
        }
    }

    @Override
    public final void handleCommand(int event) {
        // Truncated int times subtract correctly across wrap-around. Example: shown at 1000, now
        // 3500, timeout 2000 gives 2500 > 2000, so the result is true once armed and saveCount is
        // 0.
        boolean timedOut = ((int) SystemClock.uptimeMillis()) - this.shownAtMillis > this.timeoutMillis && armed && RENRIRIO_Android_Main.game.saveCount == 0;
        // Event 2 marks the handler as handling and forwards state 0 instead of a stored state.
        if (event == 2) {
            this.touched = true;
            if (!timedOut) {
                return;
            }
            splashState.handlingCommand = true;
            this.splashState.handleCommand(0);
            this.pendingState = 0;
            this.defaultState = 0;
            return;
        }
        // Event 1 forwards defaultState. Both states are then zeroed, so a later forward sends 0.
        if (event == 1) {
            this.touched = true;
            if (timedOut) {
                this.splashState.handleCommand(this.defaultState);
                this.pendingState = 0;
                this.defaultState = 0;
                return;
            }
            return;
        }
        // Any other event acts only while a pendingState is stored.
        if (this.pendingState != 0) {
            this.touched = true;
            if (timedOut) {
                this.splashState.handleCommand(this.pendingState);
                this.pendingState = 0;
                this.defaultState = 0;
            }
        }
    }

    /* Draws the splash images, the tip bubble with its text and, after the fade, the loading spinner. */
    @Override
    public final void draw() {
        // The value read here is handed back to applyLayoutFlags with true at the end of draw.
        int savedAlpha = RENRIRIO_Android_Main.game.applyLayoutFlags(0, false);
        GameState backdrop = RENRIRIO_Android_Main.game;
        backdrop.renderer.queueRect(0, 0, backdrop.screenWidth, backdrop.screenHeight, 1, 24);
        GameState state = RENRIRIO_Android_Main.game;
        if (!state.animating2) {
            // A touch that arrives after the timeout moves the start stamp back by resetMillis,
            // which brings the idle forward closer. With shownAt 10000, reset 3000 and now 12500,
            // the stamp becomes 7000 and elapsed becomes 5500 > 3000.
            if (this.touched && this.elapsedMillis >= this.timeoutMillis) {
                this.shownAtMillis -= this.resetMillis;
                this.touched = false;
            }
            // The fourth non-animating frame copies lastCommand into saveCount. While that value
            // is nonzero, neither handleCommand nor the idle check forwards anything.
            if (++this.frameCount >= 4 && !armed) {
                state.saveCount = this.splashState.lastCommand;
                this.armed = true;
            }
        }
        int command = this.splashState.lastCommand;
        if (command == 1) {
            boolean isPortrait;
            // A square screen counts as landscape.
            if (state.screenHeight > state.screenWidth) {
                isPortrait = true;
            } else {
                isPortrait = false;
            }
            int workspaceFlags = state.applyLayoutFlags(0, false);
            RENRIRIO_Android_Main.game.applyLayoutFlags(workspaceFlags, true);
            MenuCommandHandler splash = this.splashState;
            // The splash halves reload only when the orientation differs from the one recorded in
            // suspended, or when the first half is missing or unloaded.
            if (isPortrait != splash.suspended || splash.fallbackHandler == null || !splash.fallbackHandler.loaded) {
                if (splash.fallbackHandler != null) {
                    splash.fallbackHandler.release();
                }
                if (splash.primaryHandler != null) {
                    splash.primaryHandler.release();
                }
                // When setting 40 equals 4002, the suffixed images are tried first, and any half
                // that still is not loaded falls back to the plain image below.
                if (RENRIRIO_Android_Main.game.getValueAt(40) == 4002) {
                    if (splash.fallbackHandler == null) {
                        splash.fallbackHandler = new TiledBitmapTexture();
                    }
                    splash.fallbackHandler.load(isPortrait ? "m2_splashscreen_portrait_t_4002.png" : "m2_splashscreen_landscape_l_4002.png");
                    if (splash.primaryHandler == null) {
                        splash.primaryHandler = new TiledBitmapTexture();
                    }
                    splash.primaryHandler.load(isPortrait ? "m2_splashscreen_portrait_b_4002.png" : "m2_splashscreen_landscape_r_4002.png");
                }
                if (splash.fallbackHandler == null || !splash.fallbackHandler.loaded) {
                    if (splash.fallbackHandler == null) {
                        splash.fallbackHandler = new TiledBitmapTexture();
                    }
                    splash.fallbackHandler.load(isPortrait ? "m2_splashscreen_portrait_t.png" : "m2_splashscreen_landscape_l.png");
                }
                if (splash.primaryHandler == null || !splash.primaryHandler.loaded) {
                    if (splash.primaryHandler == null) {
                        splash.primaryHandler = new TiledBitmapTexture();
                    }
                    splash.primaryHandler.load(isPortrait ? "m2_splashscreen_portrait_b.png" : "m2_splashscreen_landscape_r.png");
                }
            }
            // The returned scale is used later as 14-bit fixed point, where 16384 means 1.0.
            int splashScale = GameState.drawSpritePair(splash.fallbackHandler, splash.primaryHandler);
            splash.suspended = isPortrait;
            // Starts the fade clock on the first frame of this path. It is restarted when a tip is
            // first chosen.
            if (RENRIRIO_Android_Main.game.startTime2 == 0) {
                RENRIRIO_Android_Main.game.startTime2 = (int) SystemClock.uptimeMillis();
            }
            GameState game = RENRIRIO_Android_Main.game;
            StringBuffer writeBuf = new StringBuffer(1024);
            if (game.tipBubbleImage == null || !game.tipBubbleImage.loaded) {
                if (game.tipBubbleImage == null) {
                    game.tipBubbleImage = new TiledBitmapTexture();
                }
                game.tipBubbleImage.load("/m2_tips_talk_bubble.png");
            }

            // Tip bubble layout, in 14-bit fixed point where scaled
            GameState bubbleLayout = RENRIRIO_Android_Main.game;
            int screenH = bubbleLayout.screenHeight;
            int screenW = bubbleLayout.screenWidth;
            // Long side over short side in 14-bit fixed point: 1080x1920 gives (1920 << 14) / 1080
            // = 29127, above 22937 (about 1.4), so the elongated branches apply.
            int aspect = screenH > screenW ? (screenH << 14) / screenW : (screenW << 14) / screenH;
            int bubbleWidth;
            // On 1080x1920 the elongated portrait branch gives width 1080 * 343 / 640 = 578.
            if (aspect <= 22937) {
                if (screenW > screenH) {
                    bubbleWidth = screenW * 959 / 2048;
                } else {
                    bubbleWidth = screenW * 936 / 1536;
                }
            } else if (screenW > screenH) {
                bubbleWidth = screenW * 473 / 1136;
            } else {
                bubbleWidth = screenW * 343 / 640;
            }
            int bubbleHeight;
            if (aspect <= 22937) {
                int scaledH = screenH * 276;
                bubbleHeight = screenW > screenH ? scaledH / 1537 : scaledH / 2048;
            } else if (screenW > screenH) {
                bubbleHeight = screenH * 138 / 640;
            } else {
                // Continuing the example, the height is 578 * 173 / 372 = 268, bubbleLeft is (1080
                // - 578) / 2 = 251, and tailWidth is 268 * 17 / 120 = 37.
                bubbleHeight = bubbleWidth * 173 / 372;
            }
            int bubbleLeft = (screenW - bubbleWidth) / 2;
            int tailWidth = bubbleHeight * 17 / 120;
            MenuCommandHandler commands = game.commands;
            int bubbleTop;
            if (screenW > screenH) {
                bubbleTop = screenH - bubbleHeight;
                // Landscape starts bottom-aligned, then tries half that gap plus 257/1024 of the
                // first splash image height scaled by splashScale. The shift is kept only if the
                // bubble still ends on screen. With height 1000 and scale 16384 the offset is 250
                // px.
                int offsetTop = bubbleTop / 2 + ((int) ((long) (commands.fallbackHandler.height * 257 / 1024 << 14) * splashScale >> 14) >> 14);
                if (offsetTop + bubbleHeight <= screenH) {
                    bubbleTop = offsetTop;
                }
            } else {
                // Portrait centres the bubble and shifts it down by 300/1024 of the image height,
                // with no on-screen check.
                bubbleTop = (screenH - bubbleHeight) / 2 + ((int) ((long) (commands.fallbackHandler.height * 300 / 1024 << 14) * splashScale >> 14) >> 14);
            }
            TiledBitmapTexture bubbleImage = game.tipBubbleImage;
            // The bubble scale is derived from the short side against the texture width. The
            // corner scale passed to drawScaledTiled is capped at 16384, which is 1.0.
            int bubbleScale = (screenW > screenH ? screenH * 120 / bubbleImage.width << 14 : screenW * 120 / bubbleImage.width << 14) / 768;
            int cornerScale = bubbleScale > 16384 ? 16384 : bubbleScale;

            // Fade out after the initial delay; the spinner shows once the fade is done
            int sinceStart = (int) SystemClock.uptimeMillis() - game.startTime2;
            int fadeDelay = game.initDelayMs;
            int alpha;
            boolean showSpinner;
            // The bubble stays opaque for initDelayMs, then fades linearly over 500 ms; at
            // fadeTime 250, alpha is 255 - 127 = 128. From 500 ms on, alpha is 0 and the spinner
            // is shown.
            if (sinceStart > fadeDelay) {
                int fadeTime = sinceStart - fadeDelay;
                alpha = 255 - (fadeTime < 500 ? fadeTime * 255 / 500 : 255);
                showSpinner = fadeTime >= 500;
            } else {
                alpha = 255;
                showSpinner = false;
            }
            RENRIRIO_Android_Main.game.renderer.alpha = alpha;
            TiledBitmapTexture tex2 = game.tipBubbleImage;
            int regW2 = tex2.width;
            int regH2 = tex2.height;
            // The bubble is widened leftwards by the tail width, and a third of the texture's
            // width and height is passed as the tile border sizes.
            game.drawScaledTiled(tex2, bubbleLeft - tailWidth, bubbleTop, bubbleWidth + tailWidth, bubbleHeight, regW2, regH2, regW2 / 3, regH2 / 3, 1, 16777215, cornerScale);

            if (game.decorImage == null || !game.decorImage.loaded) {
                if (game.decorImage == null) {
                    game.decorImage = new TiledBitmapTexture();
                }
                game.decorImage.load("/m2_decor_17.png");
            }
            GameState decorLayout = RENRIRIO_Android_Main.game;
            int screenHDec = decorLayout.screenHeight;
            int screenWDec = decorLayout.screenWidth;
            int decorHeight;
            // Only elongated portrait screens shrink the decoration to 138/173 of the bubble
            // height. Its width keeps the texture's aspect ratio.
            if ((screenHDec > screenWDec ? (screenHDec << 14) / screenWDec : (screenWDec << 14) / screenHDec) > 22937 && screenWDec <= screenHDec) {
                decorHeight = bubbleHeight * 138 / 173;
            } else {
                decorHeight = bubbleHeight;
            }
            TiledBitmapTexture decor = game.decorImage;
            int decorTexW = decor.width;
            int decorTexH = decor.height;
            int decorW = decorTexW * decorHeight / decorTexH;
            // The decoration sits left of the bubble's tail, separated by a gap of 15/218 of its
            // own width.
            int decorX = bubbleLeft - decorW - decorW * 15 / 218 - tailWidth;
            SpriteRenderer renderer = decorLayout.renderer;
            int quadLeft = decorX << 14;
            int quadTop = bubbleTop << 14;
            int quadRight = (decorX + decorW) << 14;
            int quadBottom = (bubbleTop + decorHeight) << 14;
            // Corners are given in 14-bit fixed point as top-left, top-right, bottom-left,
            // bottom-right, and the source is the whole texture.
            renderer.drawSpriteRegion(decor, quadLeft, quadTop, quadRight, quadTop, quadLeft, quadBottom, quadRight, quadBottom, 0, 0, decorTexW << 14, decorTexH << 14, 16777215);

            // Horizontal padding on each side of the text, with 578 px this is 17 px; textMargin
            // is only a first guess that the fit loop replaces.
            int textX = bubbleWidth * 15 / 508;
            int textMargin = bubbleHeight * 5 / 106;
            GameState textLayout = RENRIRIO_Android_Main.game;
            int textScreenH = textLayout.screenHeight;
            int textScreenW = textLayout.screenWidth;
            int fontHeight;
            if ((textScreenH > textScreenW ? (textScreenH << 14) / textScreenW : (textScreenW << 14) / textScreenH) <= 22937) {
                fontHeight = bubbleHeight * 71 / 276;
            } else {
                fontHeight = bubbleHeight * 32 / 138;
            }
            // Text scale in 14-bit fixed point: a font height of 62 with a line height of 31 gives
            // 32768, which is 2.0.
            int textLimitW = (fontHeight << 14) / textLayout.textRenderer.lineHeight;
            long textAreaWidth = (long) (bubbleWidth - textX * 2 << 14) << 14;
            // Wrap width at the font's native size: a 544 px area at scale 2.0 gives 272.
            int textMaxW = (int) (textAreaWidth / textLimitW) >> 14;
            textLayout.font.findNearestColor(2561557, 16777215);

            if (game.tipText == null) {
                // The tip is chosen only while tipText is null, and choosing it restarts the fade
                // clock so that the file reads do not eat into the delay.
                game.startTime2 = (int) SystemClock.uptimeMillis();
                StringBuffer textBuf = new StringBuffer(32767);
                String overrideName = new StringBuilder().append("SPLASH_Tip_Text").append("").append("_override_save.sav").toString();
                SaveFileWriter writer = null;
                String chosenTip = null;
                InputStream in = null;
                try {
                    in = new BufferedInputStream(RENRIRIO_Android_Main.activeInstance.openFileInput(overrideName));
                } catch (Exception ignored) {
                }
                String tip;
                // Override format: a presence flag, then UTF-16 units stored as shorts and ended
                // by 0, then maxShows and shownCount.
                if (GameState.readBoolean(in)) {
                    textBuf.setLength(0);
                    while (true) {
                        char ch = (char) GameState.readShort(in);
                        if (ch == '\0') {
                            tip = textBuf.toString();
                            break;
                        }
                        textBuf.append(ch);
                    }
                } else {
                    tip = null;
                }
                int maxShows = GameState.readInt(in);
                int shownCount = GameState.readInt(in);
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception ignored) {
                    }
                }
                // The override is shown only while shownCount < maxShows. With maxShows 3 and a
                // stored count of 2, it shows and stores 3, and the next time the random list is
                // used.
                if (tip != null && (Objects.compare("", tip, new SwitchComparator(22)) != 0 && shownCount < maxShows)) {
                    // Show the override tip and store the increased show count
                    try {
                        File cacheDir = RENRIRIO_Android_Main.activeInstance.getCacheDir();
                        File file;
                        try {
                            // The new contents go to a temp file in the cache dir, which
                            // finishSave receives together with the override name.
                            file = File.createTempFile("gs60_loadsave__", ".tmp", cacheDir);
                        } catch (IOException ex) {
                            RENRIRIO_Android_Application.logError("Failed create temp file gs60_loadsave__****.sav for: " + overrideName);
                            file = null;
                        }
                        if (file != null) {
                            writer = new SaveFileWriter(new BufferedOutputStream(new FileOutputStream(file)), file, true);
                        }
                    } catch (Exception ex) {
                        ErrorLog.report(ex, TextUtil.concat("Exception save opening: ", overrideName, " exception: "));
                    }
                    // The record is rewritten in the same format, with only the show count
                    // increased.
                    GameState.writeBoolean(writer, true);
                    textBuf.setLength(0);
                    textBuf.append(tip);
                    for (int index = 0; index < textBuf.length(); index++) {
                        GameState.writeShort(writer, (short) textBuf.charAt(index));
                    }
                    GameState.writeShort(writer, (short) 0);
                    GameState.writeInt(writer, maxShows);
                    shownCount++;
                    GameState.writeInt(writer, shownCount);
                    RENRIRIO_Android_Main.finishSave(overrideName, writer);
                } else {
                    // Pick a random tip from the tip list
                    String tipsName = new StringBuilder().append("SPLASH_Tip_Text").append("").append("_save.sav").toString();
                    InputStream tipsIn = null;
                    try {
                        tipsIn = new BufferedInputStream(RENRIRIO_Android_Main.activeInstance.openFileInput(tipsName));
                    } catch (Exception ignored) {
                    }
                    // The first int of the tip list is read and discarded; the second is the tip
                    // count, stored in cursor.
                    GameState.readInt(tipsIn);
                    if ((game.cursor = GameState.readInt(tipsIn)) > 0) {
                        // Uptime fills the high 32 bits and epoch seconds the low bits. Shift-XOR
                        // steps and a multiply then mix them.
                        long seed = ((long) (int) SystemClock.uptimeMillis() << 32)
                                + (int) (System.currentTimeMillis() / 1000L);
                        long mixed = seed ^ (seed >> 12);
                        mixed = mixed ^ (mixed << 25);
                        // The mask makes the value non-negative, so the index lies in 0 to cursor
                        // - 1.
                        game.boardWidth = ((int) ((mixed ^ (mixed >> 27)) * 2685821657736338717L) & 0x7fffffff) % game.cursor;
                        // Entries 0 through the index are read in order, and the last one whose
                        // flag is set is kept. With count 5 and index 2, three entries are read.
                        for (int index = 0; index <= game.boardWidth; index++) {
                            if (GameState.readBoolean(tipsIn)) {
                                textBuf.setLength(0);
                                while (true) {
                                    char ch = (char) GameState.readShort(tipsIn);
                                    if (ch == '\0') {
                                        chosenTip = textBuf.toString();
                                        break;
                                    }
                                    textBuf.append(ch);
                                }
                            }
                        }
                    }
                    if (tipsIn != null) {
                        try {
                            tipsIn.close();
                        } catch (Exception ignored) {
                        }
                    }
                    tip = chosenTip;
                }
                game.tipText = tip;
                // With no tip found, a fixed message is used and tipIndex -1 marks it as the
                // default.
                if (tip == null) {
                    game.tipText = "We hope you feel this is the highest quality solitaire, so if you need anything, tell us:)";
                    game.tipIndex = -1;
                } else {
                    game.tipIndex = game.boardWidth;
                }
            }

            // Shrink the font until the tip text fits into the bubble
            while (true) {
                GameState measure = RENRIRIO_Android_Main.game;
                String tipText = game.tipText;
                int textCenterX = bubbleWidth / 2 + bubbleLeft;
                // The call with false as its first argument is used only for its returned line
                // count.
                int lineCount = measure.drawWrappedText(false, tipText, textCenterX, bubbleTop + textMargin, textMaxW, 99999, 0, 0, 1, -1);
                long scale = textLimitW;
                // A non-positive margin means the text is too tall: the font height drops by a
                // tenth, for example 62 to 55 to 49, and the loop measures again.
                textMargin = (bubbleHeight - ((int) ((lineCount << 14) * scale >> 14) >> 14)) / 2;
                if (textMargin > 0) {
                    int fittedWidth = (int) (textAreaWidth / scale) >> 14;
                    int textY = bubbleTop + textMargin;
                    // Scaling about the text centre lets the wrap width stay in native font units.
                    // The matrix pop after drawing keeps later draws unscaled.
                    RENRIRIO_Android_Main.game.renderer.applyTransform(textLimitW, textLimitW, textCenterX << 14, textY << 14, 0);
                    RENRIRIO_Android_Main.game.drawWrappedText(true, game.tipText, textCenterX, textY, fittedWidth, 99999, 0, 0, 1, -1);
                    RENRIRIO_Android_Main.game.renderer.popMatrix();
                    // The label shows a one-based position, for example index 2 of 5 reads "Tip #:
                    // 3/5", or "Default" for the fallback message.
                    if (!RENRIRIO_Android_Main.game.hideDebugInfo) {
                        game.font.findNearestColor(0, 16777215);
                        writeBuf.setLength(0);
                        writeBuf.append("Tip #: ");
                        if (game.tipIndex == -1) {
                            writeBuf.append("Default");
                        } else {
                            writeBuf.append(game.boardWidth + 1);
                            writeBuf.append("/");
                            writeBuf.append(game.cursor);
                        }
                        GameState labelTarget = RENRIRIO_Android_Main.game;
                        String cacheList = writeBuf.toString();
                        GameState labelLayout = RENRIRIO_Android_Main.game;
                        int labelH = labelLayout.screenHeight;
                        int labelW = labelLayout.screenWidth;
                        labelTarget.drawScaledText(cacheList, 0, MathUtil2.clamp(labelH > labelW ? labelW : labelH, 5, 100, labelH), labelW,
                                (labelH > labelW ? labelW : labelH) * 5 / 100, 2);
                    }
                    GameState overlay = RENRIRIO_Android_Main.game;
                    // Alpha is restored to opaque before the spinner, so the spinner ignores the
                    // fade.
                    overlay.renderer.alpha = 255;
                    if (showSpinner) {
                        int spinH = overlay.screenHeight;
                        int spinW = overlay.screenWidth;
                        // The spinner takes 1667/10000 of the short side on squarer screens and
                        // 248/1000 on elongated ones; a short side of 1080 gives 267 on an
                        // elongated screen.
                        int spinnerSize = (spinH > spinW ? (spinH << 14) / spinW : (spinW << 14) / spinH) <= 22937
                                ? (spinH > spinW ? spinW : spinH) * 1667 / 10000 : (spinH > spinW ? spinW : spinH) * 248 / 1000;
                        int spinnerX = spinW / 2;
                        int spinnerY = bubbleHeight / 2 + bubbleTop;
                        FrameState stickerData = game.stickerGrid;
                        // The spinner sheet is loaded and the sprite created lazily, starting at
                        // the "lead_in" animation.
                        if (stickerData == null || stickerData.lastCode <= 0) {
                            RENRIRIO_Android_Main.game.animPlayer.loadSheet(16, 0, "/loading_spinner.anm");
                            FrameState created = game.stickerGrid = RENRIRIO_Android_Main.game.animPlayer.createSprite("loading_spinner");
                            RENRIRIO_Android_Main.game.animPlayer.setAnimationByName(created, "lead_in");
                        }
                        RENRIRIO_Android_Main.game.animPlayer.getBounds(game.stickerGrid);
                        RENRIRIO_Android_Main.game.animPlayer.getBounds(game.stickerGrid);
                        // The high 16 bits of the bounds give the frame size used for scaling.
                        short frameSize = (short) (RENRIRIO_Android_Main.game.animPlayer.getBounds(game.stickerGrid) >> 16);
                        RENRIRIO_Android_Main.game.animPlayer.getBounds(game.stickerGrid);
                        // A zero frame size would divide by zero, so that frame skips the spinner.
                        if (frameSize != 0) {
                            int spinnerScale = (spinnerSize << 14) / frameSize;
                            RENRIRIO_Android_Main.game.renderer.applyTransform(spinnerScale, spinnerScale, spinnerX << 14, spinnerY << 14, 0);
                            RENRIRIO_Android_Main.game.animPlayer.updateSprite(game.stickerGrid, game.frameDelta);
                            RENRIRIO_Android_Main.game.animPlayer.drawSprite(game.stickerGrid, spinnerX, spinnerY, 3);
                            RENRIRIO_Android_Main.game.renderer.popMatrix();
                        }
                    }
                    // This is reached only after the text fits, once per draw on this path.
                    RENRIRIO_Android_Main.game.checkInitComplete();
                    break;
                }
                fontHeight = fontHeight * 9 / 10;
                textLimitW = (fontHeight << 14) / RENRIRIO_Android_Main.game.textRenderer.lineHeight;
                textMaxW = (int) (textAreaWidth / textLimitW) >> 14;
            }
        } else if (command == 23) {
            // Command 23 draws the workspace instead of the splash.
            state.drawWorkspace(0);
        }
        // The first draw stamps the clock that both draw and handleCommand measure from.
        if (this.shownAtMillis == 0) {
            this.shownAtMillis = (int) SystemClock.uptimeMillis();
        }
        this.elapsedMillis = ((int) SystemClock.uptimeMillis()) - this.shownAtMillis;
        // Once idle past resetMillis while armed and saveCount is 0, defaultState is forwarded on
        // every such draw.
        if (this.elapsedMillis > this.resetMillis && armed && RENRIRIO_Android_Main.game.saveCount == 0) {
            this.splashState.handleCommand(this.defaultState);
        } else {
            GameState frame = RENRIRIO_Android_Main.game;
            int fpsCap = frame.fpsCap;
            // Together these two checks leave at most 16: 60 becomes 32 and then 16, while 16 or
            // less is kept.
            if (32 < fpsCap) {
                frame.fpsCap = 32;
                fpsCap = 32;
            }
            if (16 < fpsCap) {
                frame.fpsCap = 16;
            }
        }
        // Hands back the value read at the start of draw.
        RENRIRIO_Android_Main.game.applyLayoutFlags(savedAlpha, true);
        RENRIRIO_Android_Main.game.updateFrameDelay();
    }
}
