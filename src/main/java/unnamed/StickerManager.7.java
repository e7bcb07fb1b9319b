package unnamed;

import android.os.SystemClock;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

// Sticker album screen: layout, server sync of sticker data and the "new" tag drawing.
public final class StickerManager extends BaseScreen {
    public int animIndex;
    public int bgCount;
    public boolean dirty;
    public int cbCount;
    public int cfCount;
    public int jsonVersion;
    public int scaleFactor;
    public int lastScreenHeight;
    public int screenWidth;
    public int panelX;
    public int bottomHeight;
    public int panelWidth;
    public int bottomY;
    public int lastPanelWidth;
    public boolean finished;
    public boolean fullRefresh;
    public boolean paused;
    public int awardIndex;
    public int scrollPosition;
    public boolean changed;
    public int downloadCursor;
    public boolean autoPlay;
    public boolean cancelled;
    public int headerHeight;
    public int deadline;
    public int barStart;
    public boolean layoutChanged;
    public int pendingCount;
    public int bonusIndex;
    public boolean listReady;
    public int totalCount;
    public TiledBitmapTexture frameEffect;
    public int ownedCount;
    public int lastIndex2;
    public int requestTime;
    public int retryCount;
    public TiledBitmapTexture scrollbarBg;
    public TiledBitmapTexture innerFrame;
    public TiledBitmapTexture bottomThinFrame;
    public int awardDailyDate;
    public final Object lock = new Object();
    public final short[] cellLinks = new short[1024];
    public final Object[] cardData = new Object[1024];
    public final int[] activeBits = new int[32];
    public final int[] visibleBits = new int[32];
    public final int[] dailyClaimed = new int[32];
    public final int[] shownBits = new int[32];
    public final int[] awardDaily = new int[32];
    public final int[] drawnFlags = new int[32];
    public final int[] doneBits = new int[32];
    public final boolean[] changedTypes = new boolean[17];
    public final boolean[] dayFlags = new boolean[17];
    public final int[] clearMask = new int[32];
    public final int[] requestedBits = new int[32];
    public final int[] statTotal = new int[17];
    public final int[] statExpired = new int[17];
    public final int[] levelScore = new int[17];
    public final short[] imageIndex = new short[1024];
    public final int[] bgIds = new int[10];
    public final int[] cbIds = new int[10];
    public final int[] cfIds = new int[10];
    public final int[][] nestedSlots;
    public final int[] countsNormal;
    public final Object drawLock;
    public final TouchScroller stickerScroller;
    public final TouchScroller tabScroller;
    public final TouchScroller gameScroller;
    public final FrameState[] fixedSprites;
    public boolean busy;
    public int lastSyncTime;
    public int lastQueryTime;
    public boolean dirty2;
    public boolean downloading;
    public boolean updating;
    public int activeDownloads;
    public int currentScreen2;
    public int lastIndex;
    public boolean syncFailed;
    public boolean configPending;
    public byte configState;
    public int counter;
    public int activeCell;
    public boolean popupShown;
    public int lastAt;
    public boolean expanded;
    public boolean newTagLoaded;
    public int sparkleMask;
    public Object cacheSource;
    public BaseScreen parentScreen;

    @Override
    public final void onEnter(int mode) {
        BaseScreen.resetInput();
        if (mode == 1) {
            dirty = false;
            animIndex = 12;
            changedTypes[currentScreen2] = false;
            for (int i = 0; i < 17; i++) {
                dayFlags[i] = false;
            }
            for (int i = 0; i < 32; i++) {
                clearMask[i] = 0;
            }
            changed = false;
            refreshCounts();
            finished = true;
            scrollPosition = 0;
            awardIndex = 0;
            fullRefresh = true;
            clearPending();

            PopupController popup = RENRIRIO_Android_Main.game.popup;
            if (popup.state != 16) {
                popup.state = 0;
            }
        }
        GameController game = RENRIRIO_Android_Main.game;
        // Music restarts only when game.maxMoves is not already 1, so re-entering the screen keeps
        // the current track.
        if (game.maxMoves != 1) {
            if (game.effects != null)
                game.effects.stop();
            RENRIRIO_Android_Main.game.maxMoves = 1;
            if (RENRIRIO_Android_Main.game.effects != null)
                RENRIRIO_Android_Main.game.effects.play("/menu_music");
        }
    }

    @Override
    public final void onInput2(int event) {
        if (RENRIRIO_Android_Main.game.cardStack.isOpen() && parentScreen == null) {
            RENRIRIO_Android_Main.game.cardStack.onInput(event);
        } else if ((RENRIRIO_Android_Main.game.popup.state == 0) && (!this.popupShown) && (this.activeCell < 0) && ((RENRIRIO_Android_Main.game.currentScreen != RENRIRIO_Android_Main.game.autoPlayState ||
                this.cancelled ||
                !TiledBitmapTexture.hasImageFile("/m2_whats_new_stickers_popup_land_l.png")))) {
            if (RENRIRIO_Android_Main.game.currentScreen == RENRIRIO_Android_Main.game.autoPlayState) {

                // While a press is held (pressedCode >= 0) the sticker and tab scrollers get no
                // events.
                if (RENRIRIO_Android_Main.game.pressedCode >= 0) {
                    return;
                }
                stickerScroller.handleEvent(event);
                tabScroller.handleEvent(event);
            }
            if ((RENRIRIO_Android_Main.game.currentScreen == RENRIRIO_Android_Main.game.gameSelectState) ||
                    ((RENRIRIO_Android_Main.game.cardStack.isOpen()) && (RENRIRIO_Android_Main.game.cardStack.covering))) {
                gameScroller.handleEvent(event);
            }
        } else {
            PopupController popup = RENRIRIO_Android_Main.game.popup;
            if(popup.state != 0) {
                popup.handleInput(event);
            }
        }
    }

    /**
     * Appends sticker sync parameters. The award masks are always 32 comma-separated ints. bg, cb
     * and cf are left out when their count is 0 and must not exceed 10 entries.
     */
    public final void appendQuery(boolean fromPostgame, StringBuffer query) {
        int i = (int)(System.currentTimeMillis() / 1000L);
        lastQueryTime = (int)(System.currentTimeMillis() / 1000L);
        query.append("&client_now=");
        query.append(i);
        query.append("&awarded=");
        int j;
        for (j = 0; j < 32; j++) {
            if (j > 0) {
                query.append(",");
            }
            query.append(activeBits[j]);
        }
        query.append("&award_daily=");
        for (j = 0; j < 32; j++) {
            if (j > 0) {
                query.append(",");
            }
            query.append(awardDaily[j]);
        }
        query.append("&award_daily_date=");
        query.append(awardDailyDate);
        query.append("&json_ver=");
        query.append(jsonVersion);
        query.append("&sticker_ver=");
        query.append(4);
        query.append("&app_version=");
        query.append(75890688);
        int k;
        if (bgCount > 0) {
            query.append("&bg=");
            for (j = 0; j < bgCount; j++) {
                if (j > 0) {
                    query.append(",");
                }
                k = bgIds[j];
                query.append(k);
            }
        }
        if (cbCount > 0) {
            query.append("&cb=");
            for (j = 0; j < cbCount; j++) {
                if (j > 0) {
                    query.append(",");
                }
                k = cbIds[j];
                query.append(k);
            }
        }
        if (cfCount > 0) {
            query.append("&cf=");
            for (j = 0; j < cfCount; j++) {
                if (j > 0) {
                    query.append(",");
                }
                query.append(cfIds[j]);
            }
        }
        query.append("&win_times=");
        // All 17 groups are always written, joined by ";", so empty groups leave adjacent
        // separators, for example "3,5;;7". countsNormal[j] must not exceed the length of
        // nestedSlots[j].
        for (j = 0; j < 17; j++) {
            if (j > 0) {
                query.append(";");
            }
            int n = countsNormal[j];
            for (k = 0; k < n; k++) {
                if (k > 0) {
                    query.append(",");
                }
                query.append(nestedSlots[j][k]);
            }
        }
        if (fromPostgame) {
            query.append("&from_postgame=1");
        }
    }

    /**
     * Dispatches replies by request type: 19 sticker data sync, 20 one sticker image download, 21
     * config. Status 0 means success.
     */
    public final void onServerReply(int status, Map response, int requestType, int tag) {
        switch (requestType) {
        default:
            break;
        case 19:
            if (status == 0) {
                StringBuffer str = new StringBuffer(32767);
                str.setLength(0);
                GameController.readField("StickerVer", response, str);
                int stickerVersion = GameController.parseOrDefault(-1, str);
                // Only a newer version is stored. jsonVersion advances only if the save succeeds,
                // so a failed save is retried on the next reply.
                if(stickerVersion > jsonVersion){
                    synchronized (lock) {
                        if (GameController.saveField("StickerJSON", "sticker.bin", response)) {
                            jsonVersion = stickerVersion;
                        }
                    }
                    // load() runs even when the save failed.
                    load();
                    // drop cached sticker images that are no longer current
                    for(int j = 0; j <= lastIndex; j++){
                        int k = ((Number)((JSONArray)cacheSource).opt(j)).intValue();
                        // A cached file is dropped only when its entry in cacheSource is 0 and an
                        // image slot is still recorded.
                        if(k != 0 || imageIndex[j] == 0){
                            continue;
                        }

                        StringBuffer fileName = new StringBuffer(1024);
                        fileName.setLength(0);
                        fileName.append("dl_stickers_");
                        // The index is zero-padded to four digits, so 7 becomes
                        // dl_stickers_0007.bin and 1234 stays dl_stickers_1234.bin.
                        if (j < 1000) {
                            fileName.append("0");
                        }
                        if (j < 100) {
                            fileName.append("0");
                        }
                        if (j < 10) {
                            fileName.append("0");
                        }
                        fileName.append(j).append(".bin");
                        try {
                            RENRIRIO_Android_Main.activeInstance.deleteFile(fileName.toString());
                        } catch (Exception ignored) {
                        }
                        // The slot is reset even if the delete failed, so the image is fetched
                        // again.
                        imageIndex[j] = 0;
                    }
                }

                str.setLength(0);
                GameController.readField("sec_to_reset", response, str);
                int i3 = GameController.parseOrDefault(-1, str);
                // A missing or negative value leaves the deadline unchanged. Otherwise the
                // deadline is the current time in seconds plus the reply's value.
                if (i3 >= 0) {
                    this.deadline = ((int)(System.currentTimeMillis() / 1000L) + i3);
                }
                str.setLength(0);
                GameController.readField("today", response, str);
                int i2 = GameController.parseOrDefault(-1, str);
                if(i2 != -1){
                    this.bonusIndex = i2;
                }
                if(configState == 0){
                    for(int j = 0; j < 32; j++){
                        this.dailyClaimed[j] = 0;
                    }
                }

                this.syncFailed = false;
            } else {
                this.syncFailed = true;
            }
            // Cleared on both outcomes so another sync can start.
            this.busy = false;
            break;
        case 20:
            // tag holds the image slot in the low half and the sticker index in the high half
            int i = tag & 0xffff;
            int j = 0xffff & tag >> 16;
            // Clears bit j of requestedBits. j = 37 clears bit 5 of word 1. The shift binds before
            // the xor, so this is the complement of the single bit.
            this.requestedBits[(j / 32)] &= (1 << j % 32 ^ 0xFFFFFFFF);
            // The counter drops on both success and failure, so a failed file never stalls
            // completion.
            this.activeDownloads -= 1;
            if (status == 0) {
                this.imageIndex[j] = ((short)i);
                if ((this.drawnFlags[(j / 32)] >> j % 32 & 0x1) == 1) {
                    // Only the first linked cell showing this image is unloaded. The break leaves
                    // the loop as well as the lock.
                    for (int k = 0; k < 1024; k++) {
                        if ((this.cellLinks[k] >= 0) && (j == ((Number)((JSONObject)cardData[k]).opt("img")).intValue())) {
                            synchronized (this.drawLock) {
                                unloadItem(k);
                                break;
                            }
                        }
                    }
                }
            } else {
                this.dirty2 = true;
                this.lastAt = ((int)(System.currentTimeMillis() / 1000L));
            }
            // Downloading ends only once the cursor has passed lastIndex and no request is still
            // outstanding.
            if ((this.downloadCursor > this.lastIndex) && (this.activeDownloads == 0)) {
                this.downloading = false;
                this.autoPlay = true;
                if (RENRIRIO_Android_Main.game.currentScreen == RENRIRIO_Android_Main.game.autoPlayState) {
                    refreshCounts();
                    this.finished = true;
                    this.fullRefresh = false;
                    clearPending();
                }
            }
            if (this.downloading) {
                downloadStickers();
            }
            break;
        case 21:
            if (status == 0) {
                // On success the config state and counter reset. A pending request from the game
                // is marked done (2) and the game-select screen is unlocked.
                this.configState = 0;
                this.counter = 0;
                GameController game = RENRIRIO_Android_Main.game;
                if (game.configRequested) {
                    game.configResult = 2;
                    game.configStatus = 2;
                    game.configRequested = false;
                    game.configRetry = false;
                    GameController current = RENRIRIO_Android_Main.game;
                    current.gameSelectState.locked = false;
                    GameScreen settings = current.gameSettings;
                    settings.configured = true;
                    settings.applyConfig(response);
                    RENRIRIO_Android_Main.game.settingsScreen.pendingAction = 0;
                }
                applyConfig(response);
            } else {
                // On failure the time is kept in lastIndex2 and the request is marked failed (3).
                // configRequested stays set.
                this.configState = 3;
                this.lastIndex2 = ((int)(System.currentTimeMillis() / 1000L));
                GameController game = RENRIRIO_Android_Main.game;
                if (game.configRequested) {
                    game.configResult = 3;
                    game.configStatus = 3;
                    game.configRetry = false;
                }
            }
            // Both outcomes clear the loading and pending flags.
            RENRIRIO_Android_Main.game.gameSelectState.loading = false;
            this.configPending = false;
            break;
        }
    }

    public final void drawHeader () {
        this.screenWidth = RENRIRIO_Android_Main.game.screenWidth;
        if (this.frameEffect == null || !this.frameEffect.loaded) {
            if (this.frameEffect == null) {
                this.frameEffect = new TiledBitmapTexture();
            }
            this.frameEffect.load("/m2_window_inside_stroke_color.png");
        }
        if (this.scrollbarBg == null || !this.scrollbarBg.loaded) {
            if (this.scrollbarBg == null) {
                this.scrollbarBg = new TiledBitmapTexture();
            }
            this.scrollbarBg.load("/m2_scrollbar_bg.png");
        }
        GameController game = RENRIRIO_Android_Main.game;
        int width = game.screenWidth;
        int height = game.screenHeight;
        // sizes are fixed point, 16384 = 1.0
        this.scaleFactor = ((width > height ? height * 90 : width * 90) / this.frameEffect.width << 14) / 768;
        if (this.scaleFactor > 16384) {
            this.scaleFactor = 16384;
        }
        // longer side over shorter side
        int aspect = height > width ? (height << 14) / width : (width << 14) / height;
        if (aspect <= 22937) {
            this.headerHeight = (height > width ? width : height) * 2637 / 10000;
        } else {
            this.headerHeight = (height > width ? width : height) * 334 / 1122;
        }
        int panelWidth;
        if (aspect <= 22937) {
            if (width > height) {
                // Within this branch width > height and aspect <= 22937 always hold, so the nested
                // choice always yields width * 300 / 1024.
                panelWidth = MathUtil.scaleBetween(width,
                        height > width ? 0
                        : aspect <= 22937 ? width * 300 / 1024 : width * 300 / 1136,
                        1250, 1250);
            } else {
                panelWidth = width * 1361 / 1536;
            }
        } else if (width > height) {
            panelWidth = width * 660 / 960;
        } else {
            panelWidth = width;
        }
        this.panelWidth = panelWidth;
        this.bottomY = height - game.buttonSize - game.barTop * 2;
        this.bottomHeight = height - this.bottomY;
        if (width > height) {
            if (this.innerFrame == null || !this.innerFrame.loaded) {
                if (this.innerFrame == null) {
                    this.innerFrame = new TiledBitmapTexture();
                }
                this.innerFrame.load("/m2_window_sticker_inner_frame.png");
            }
            TiledBitmapTexture frame = this.innerFrame;
            // The long math keeps the fixed-point product in range: 310 << 14 times 16384 is far
            // above the int limit. A 900 px wide frame at full scale gives sideWidth 310.
            long frameWidth = frame.width * 31 / 90 << 14;
            long scale = this.scaleFactor;
            int sideWidth = (int) (frameWidth * scale >> 14) >> 14;
            int topHeight = (int) ((frame.height * 10 / 90 << 14) * scale >> 14) >> 14;
            panelWidth = this.panelWidth;
            int cellHeight = (panelWidth * 1098 / 1147 - sideWidth) / 3;
            // barStart is computed again further down after panelWidth may have shrunk, and that
            // later value is the one kept.
            int start = this.barStart = Interpolator.interpolate(panelWidth, 120, 1122, this.bottomHeight);
            game = RENRIRIO_Android_Main.game;
            int available = game.screenHeight - start - this.headerHeight - topHeight;
            // shrink the panel so three rows of stickers fit above the bar
            if (cellHeight > available) {
                // This inverts the cellHeight formula, so one row becomes as tall as the available
                // height, give or take rounding.
                panelWidth = (available * 3 + sideWidth) * 1147 / 1098;
                this.panelWidth = panelWidth;
            }
        }
        int left = this.panelX = (this.screenWidth - panelWidth) / 2;
        // The bottom bar area collapses to barTop only when the gap beside the panel is at least
        // 7% of game.panelWidth.
        if (game.barLeft - left - panelWidth >= game.panelWidth * 7 / 100) this.bottomY = (game.screenHeight - game.barTop);
        this.bottomHeight = (game.screenHeight - this.bottomY);
        if (this.bottomThinFrame == null || !this.bottomThinFrame.loaded) {
            if (this.bottomThinFrame == null) {
                this.bottomThinFrame = new TiledBitmapTexture();
            }
            this.bottomThinFrame.load("/m2_window_sticker_inner_frame_bottom_thin.png");
        }
        // This runs after bottomHeight is taken, so the thin bottom frame (scaled by 20/18) shifts
        // bottomY without growing bottomHeight.
        bottomY = ((int)((long) (this.bottomThinFrame.height * 20 / 18 << 14) * scaleFactor >> 14) >> 14) + bottomY;
        this.barStart = Interpolator.interpolate(this.panelWidth, 120, 1122, this.bottomHeight);
        // A full relayout happens only when the screen height or panel width differs from the last
        // pass. Both are recorded right after.
        if ((lastScreenHeight != RENRIRIO_Android_Main.game.screenHeight) || (lastPanelWidth != this.panelWidth)) {
            finished = true;
            layoutChanged = true;
            fullRefresh = true;
            RENRIRIO_Android_Main.game.drawLevelPanel(false, false);
        }
        lastScreenHeight = RENRIRIO_Android_Main.game.screenHeight;
        lastPanelWidth = this.panelWidth;
    }

    public final void clearPending() {
        for (int i = 0; i < 32; i++) {
            RENRIRIO_Android_Main.game.autoPlayState.pendingFlags[i] = 0;
        }
        this.paused = false;
    }

    /**
     * Rebuilds the visibility mask. Every bit starts set and is cleared for hidden cells, and
     * unlinked cells keep theirs. Only slot 6 of the totals is tallied, then copied to levelScore
     * and shownBits.
     */
    public final void recount() {
        for (int i = 0; i < 32; i++) {
            this.visibleBits[i] = -1;
        }
        for (int i = 0; i < 17; i++) {
            this.statTotal[i] = 0;
            this.statExpired[i] = 0;
        }
        for (int i = 0; i < 1024; i++) {
            if (this.cellLinks[i] >= 0) {
                int k = this.shownBits[(i / 32)];
                boolean visible;
                // Type 13 is never visible. An unowned card with "hide" shows only when that value
                // is negative or names an owned sticker.
                if (((Number)((JSONObject)this.cardData[i]).opt("type")).intValue() != 13) {
                    if (!isOwned(i) && ((JSONObject)this.cardData[i]).has("hide")) {
                        int hide = ((Number)((JSONObject)this.cardData[i]).opt("hide")).intValue();
                        visible = hide < 0 || isOwned(hide);
                    } else {
                        visible = true;
                    }
                } else {
                    visible = false;
                }
                if (!(isPlayable(i))) {
                    visible = false;
                }
                int m = ((Number)((JSONObject)this.cardData[i]).opt("img")).intValue();
                if (visible && (isStickerAvailable(m))) {
                    int[] statTotal = this.statTotal;
                    statTotal[6] += 1;
                    if (isOwned(i)) {
                        int[] statExpired = this.statExpired;
                        statExpired[6] += 1;
                    }
                } else {
                    this.visibleBits[(i / 32)] &= (1 << i % 32 ^ 0xFFFFFFFF);
                }
            }
        }
        for (int i = 0; i < 17; i++) {
            this.levelScore[i] = this.statTotal[i];
        }
        for (int i = 0; i < 32; i++) {
            this.shownBits[i] = this.visibleBits[i];
        }
    }

    /**
     * Draws the "new" tag only for rows whose doneBits bit is set. One sprite per animParent is
     * created lazily. animParent must be below 32 for sparkleMask.
     */
    public final void drawCellIcon(int row, int x, int y, int size, int animStartTime, int parentX, int parentY, int animParent) {
        if ((this.doneBits[(row / 32)] >> row % 32 & 0x1) != 0) {
            if(RENRIRIO_Android_Main.game.homeTagHolder.spareImage == null || !RENRIRIO_Android_Main.game.homeTagHolder.spareImage.loaded){
                if(RENRIRIO_Android_Main.game.homeTagHolder.spareImage == null)
                    RENRIRIO_Android_Main.game.homeTagHolder.spareImage = new TiledBitmapTexture();
                RENRIRIO_Android_Main.game.homeTagHolder.spareImage.load("/m2_home_new_tag.png");
            }

            GameController game = RENRIRIO_Android_Main.game;
            // For size 290 the tag is 126 px wide on the game-select screen and 101 px elsewhere.
            // Its height keeps the texture's aspect.
            int tw = size * (game.currentScreen == game.gameSelectState ? 126 : 101) / 290;
            int th = game.homeTagHolder.spareImage.height * tw / game.homeTagHolder.spareImage.width;
            if(!newTagLoaded){
                newTagLoaded = true;
                game.animPlayer.loadAnimation(21, 0, "/new_tag.anm");
            }
            if(this.fixedSprites[animParent] == null){
                this.fixedSprites[animParent] = RENRIRIO_Android_Main.game.animPlayer.createSprite("new_tag");
                RENRIRIO_Android_Main.game.animPlayer.setAnimation(this.fixedSprites[animParent], "with_sparkle");
                // A set bit means the sprite is currently on "with_sparkle", so the animation is
                // switched only on a change.
                this.sparkleMask |= 1 << animParent;
            }

            int px = 16384;
            int rot = 0;
            int offx = 0;
            int offy = 0;
            if(animStartTime != 0){
                offx = parentX - x;
                offy = parentY - y;

                // pop in, hold, then fly back to the parent position
                int td = (int)SystemClock.uptimeMillis() - animStartTime;
                    if(td < 110 + 550){
                        px = GameController.angleRatio(td, 110 + 550) * 2000 / 1000;
                        rot = (int) (GameController.scaleRatio(td, 110 + 550, 3072 + 1843) * 6144L >> 14) - 6144;
                    } else if(td < 1010){
                        px = 2000 * 16384 / 1000;
                        rot = 0;

                    } else if(td < 1310){
                        int fade = td - 1010;
                        px = (2000 - fade * 1000 / 300) * 16384 / 1000;
                        rot = GameController.sineTable(8192 * fade / 300 + 4096);
                        offx = offx / 2 + ((offx / 2) * rot >> 14);
                        offy = offy / 2 + ((offy / 2) * rot >> 14);
                        rot = 0;

                    } else{
                        px = 16384;
                        rot = 0;
                        offx = 0;
                        offy = 0;
                    }

                    x += offx;
                    y += offy;

                    if(!newTagLoaded){
                        newTagLoaded = true;
                        RENRIRIO_Android_Main.game.animPlayer.loadAnimation(21, 0, "/new_tag.anm");
                    }

                    // Sparkle is off until 1010 ms and back on afterwards.
                    if((sparkleMask & 1 << animParent) != 0 && td < 1010){
                        RENRIRIO_Android_Main.game.animPlayer.setAnimation(this.fixedSprites[animParent], "no_sparkle");
                        sparkleMask &= (1 << animParent ^ -1);
                    } else if((sparkleMask & 1 << animParent) == 0 && td >= 1010){
                        RENRIRIO_Android_Main.game.animPlayer.setAnimation(this.fixedSprites[animParent], "with_sparkle");
                        sparkleMask |= (1 << animParent);
                    }

            }


            // Each applyTransform here is matched by one of the two popMatrix calls below.
            RENRIRIO_Android_Main.game.renderer.applyTransform(px, px, x << 14, y << 14, rot);

            // Scales the sprite so its "Width" property maps onto tw.
            int sx = tw * 16384 / RENRIRIO_Android_Main.game.animPlayer.getProperty(this.fixedSprites[animParent], "Width", 0);
            RENRIRIO_Android_Main.game.renderer.applyTransform(sx, sx, x << 14, y << 14, 0);
            GameController current = RENRIRIO_Android_Main.game;
            current.animPlayer.update(this.fixedSprites[animParent], current.errorCode);
            RENRIRIO_Android_Main.game.animPlayer.draw(this.fixedSprites[animParent], x, y, 3);
            RENRIRIO_Android_Main.game.renderer.popMatrix();
            RENRIRIO_Android_Main.game.renderer.popMatrix();
        }
    }

}
