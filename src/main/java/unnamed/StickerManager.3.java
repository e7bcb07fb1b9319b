package unnamed;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.Map;
import org.json.JSONObject;

/**
 * Per-sticker state for ids 0..1023 and per-level state for 17 levels. Sticker flags are packed as
 * bitsets of 32 ints, with id / 32 picking the word and id % 32 the bit.
 */
public final class StickerManager
extends BaseScreen {
    public final Object lock = new Object();
    public final short[] cardIndexes = new short[1024];
    public final short[] cellLinks = new short[1024];
    public final Object[] cardData = new Object[1024];
    public final int[] activeBits = new int[32];
    public final int[] seenBits = new int[32];
    public final int[] dailyClaimed = new int[32];
    public final int[] shownBits = new int[32];
    public final int[] awardDaily = new int[32];
    public final int[] loadedBits = new int[32];
    public final int[] cardCounts = new int[32];
    public final int[] cardTimes = new int[32];
    public final int[] doneBits = new int[32];
    public final boolean[] changedTypes = new boolean[17];
    public final boolean[] dayFlags = new boolean[17];
    public final int[] clearMask = new int[32];
    public final int[] requestedBits = new int[32];
    public final int[] levelScore = new int[17];
    public final short[] newStickerIds = new short[64];
    public final short[] activeIds = new short[64];
    public final int[] hiddenBits = new int[32];
    /**
     * Index 0 holds the live length of newStickerIds and index 2 the live length of activeIds.
     * Both lists are compacted in place, so entries past these lengths are stale.
     */
    public final int[] counters = new int[3];
    public final int[][] nestedSlots;
    public final int[] countsNormal;
    public final int[] fiveCounts;
    public final int[] fourCounts;
    public final boolean[] streakExtended;
    /**
     * Capacity 10 matches the clamp that applyConfig puts on bgCount, cbCount and cfCount.
     */
    public final int[] bgIds = new int[10];
    public final int[] cbIds = new int[10];
    public final int[] cfIds = new int[10];
    public int bgCount;
    public int cbCount;
    public int cfCount;
    public final short[] imageIndex = new short[1024];
    public final FrameState[] imageCache = new FrameState[1024];
    public FrameState currentImage;
    public JSONObject config;
    public boolean busy;
    public int awardDailyDate;
    public int goalCounter;
    public int lastIndex;
    public int loadedImageCount;
    public int jsonVersion;
    public int scrollOffset;
    public int deadline;
    public int bonusIndex;
    public byte stage;
    public boolean dirty;
    public int counter;
    public boolean configReceived;
    public boolean locked;
    public boolean finished;
    public boolean gameWon;
    public boolean paused;
    public boolean cancelled;
    public boolean changed;
    public boolean enabled;
    public boolean autoPlay;
    public Object cacheSource;
    public TiledBitmapTexture innerFrame;

    /**
     * Rebuilds hiddenBits from scratch, then prunes activeIds and newStickerIds.
     */
    public final void updateVisibility() {
        for (int i = 0; i < 32; i++) {
            this.hiddenBits[i] = 0;
        }
        int wi = 0;
        // wi only advances when an entry is kept as hidden. After dequeue the same index is read
        // again, so the loop ends only if dequeue shrinks counters[2].
        while (wi < this.counters[2]) {
            short id = this.activeIds[wi];
            int arrIdx = id / Integer.SIZE;
            int mask = 1 << id % Integer.SIZE;
            boolean hasProgress = ((JSONObject)this.cardData[id]).has("show_prog");
            block8 : {
                block7 : {
                    if (this.isOwned(id)) {
                        if (hasProgress) {
                            int cnt = this.getProgress(id);
                            int realCnt = this.getCount(id);
                            // Shown progress behind the real count keeps the entry only while it
                            // is still visible. Progress ahead of the real count drops it without
                            // enqueueing.
                            if (cnt < realCnt) {
                                if (this.isVisible(id)) {
                                    this.hiddenBits[arrIdx] = this.hiddenBits[arrIdx] | mask;
                                    break block7;
                                }
                                this.dequeue(wi);
                                break block8;
                            }
                            if (cnt > realCnt) {
                                this.dequeue(wi);
                                break block8;
                            }
                        }
                        this.enqueue(this.getEarnedTimes(wi) > 1 ? 1 : 0, id);
                        this.dequeue(wi);
                        break block8;
                    }
                    if (!this.isVisible(id)) {
                        this.dequeue(wi);
                        break block8;
                    }
                    this.hiddenBits[arrIdx] = this.hiddenBits[arrIdx] | mask;
                }
                ++wi;
            }
        }
        wi = 0;
        while (wi < this.counters[0]) {
            short id = this.newStickerIds[wi];
            if (this.getEarnedTimes(id) > 1) {
                this.enqueue(1, id);
                // Removal shifts the tail left by one and shrinks counters[0], so wi stays put to
                // examine the shifted-in id.
                for (int j = wi; j < this.counters[0] - 1; ++j) {
                    this.newStickerIds[j] = this.newStickerIds[j + 1];
                }
                int[] arrn = this.counters;
                --arrn[0];
                continue;
            }
            ++wi;
        }
    }

    public final boolean isPlayable(int id) {
        // Only cells linked as 0 or 6 qualify. A card without data counts as playable, and a card
        // with "nobr" never does.
        if (this.cellLinks[id] == 0 || this.cellLinks[id] == 6) {
            Object object = this.cardData[id];
            return object == null || !((JSONObject)object).has("nobr");
        }
        return false;
    }

    public final boolean isOwned(int id) {
        return (this.activeBits[id / Integer.SIZE] & 1 << id % Integer.SIZE) != 0;
    }

    public final boolean isSeen(int id) {
        return (this.seenBits[id / Integer.SIZE] & 1 << id % Integer.SIZE) != 0;
    }

    /**
     * Fields must be read in exactly the order they were written. The reads whose results are
     * dropped still consume their values to keep the stream aligned.
     */
    public final void loadState() {
        InputStream stream = null;
        try {
            InputStream input = new BufferedInputStream(RENRIRIO_Android_Main.activeInstance.openFileInput("sticker_mgr.sav"));
            // Any leading byte other than 1 closes the file and leaves stream null.
            if (RENRIRIO_Android_Main.game.readByte(input) != 1) {
                input.close();
            } else {
                stream = input;
            }
        }
        catch (Exception exception) {
        }
        try {
            int i;
            int version = RENRIRIO_Android_Main.game.readInt(stream);
            this.jsonVersion = RENRIRIO_Android_Main.game.readInt(stream);
            this.bgCount = RENRIRIO_Android_Main.game.readInt(stream);
            for (i = 0; i < this.bgCount; ++i) {
                this.bgIds[i] = RENRIRIO_Android_Main.game.readInt(stream);
            }
            this.cbCount = RENRIRIO_Android_Main.game.readInt(stream);
            for (i = 0; i < this.cbCount; ++i) {
                this.cbIds[i] = RENRIRIO_Android_Main.game.readInt(stream);
            }
            this.cfCount = RENRIRIO_Android_Main.game.readInt(stream);
            for (i = 0; i < this.cfCount; ++i) {
                this.cfIds[i] = RENRIRIO_Android_Main.game.readInt(stream);
            }
            for (i = 0; i < 17; ++i) {
                this.countsNormal[i] = RENRIRIO_Android_Main.game.readInt(stream);
                for (int j = 0; j < this.countsNormal[i]; ++j) {
                    this.nestedSlots[i][j] = RENRIRIO_Android_Main.game.readInt(stream);
                }
                this.fiveCounts[i] = RENRIRIO_Android_Main.game.readInt(stream);
                this.fourCounts[i] = RENRIRIO_Android_Main.game.readInt(stream);
                this.streakExtended[i] = RENRIRIO_Android_Main.game.readBoolean(stream);
            }
            for (i = 0; i < 32; ++i) {
                this.activeBits[i] = RENRIRIO_Android_Main.game.readInt(stream);
                this.dailyClaimed[i] = RENRIRIO_Android_Main.game.readInt(stream);
                this.awardDaily[i] = RENRIRIO_Android_Main.game.readInt(stream);
            }
            this.awardDailyDate = RENRIRIO_Android_Main.game.readInt(stream);
            this.stage = (byte)RENRIRIO_Android_Main.game.readByte(stream);
            this.counter = RENRIRIO_Android_Main.game.readInt(stream);
            RENRIRIO_Android_Main.game.readInt(stream);
            i = RENRIRIO_Android_Main.game.readInt(stream);
            // Slots run from 1 to the stored count, and slot 0 is never loaded.
            for (int si = 1; si <= i; ++si) {
                this.imageIndex[si] = (short)RENRIRIO_Android_Main.game.readInt(stream);
            }
            this.autoPlay = RENRIRIO_Android_Main.game.readBoolean(stream);
            this.deadline = RENRIRIO_Android_Main.game.readInt(stream);
            this.bonusIndex = RENRIRIO_Android_Main.game.readInt(stream);
            if (this.deadline == 0) {
                // A zero deadline becomes the next midnight in UTC seconds. For example, now =
                // 100000 gives 100000 / 86400 * 86400 + 86400 = 172800.
                this.deadline = (int)(System.currentTimeMillis() / 1000L) / 86400 * 86400 + 86400;
            }
            RENRIRIO_Android_Main.game.readBoolean(stream);
            // Set on every load, whatever the file holds.
            this.cancelled = true;
            for (int i2 = 0; i2 < 32; ++i2) {
                this.doneBits[i2] = RENRIRIO_Android_Main.game.readInt(stream);
                this.shownBits[i2] = RENRIRIO_Android_Main.game.readInt(stream);
            }
            for (int i3 = 0; i3 < 17; ++i3) {
                this.changedTypes[i3] = RENRIRIO_Android_Main.game.readBoolean(stream);
                this.levelScore[i3] = RENRIRIO_Android_Main.game.readInt(stream);
            }
            this.changed = RENRIRIO_Android_Main.game.readBoolean(stream);
            RENRIRIO_Android_Main.game.readInt(stream);
            // Version 0 forces a change flag. Versions 1 and 2 drop sticker.bin and reset
            // jsonVersion to 0, as does a set gameWon flag.
            if (version == 0) {
                this.changed = true;
            } else if (version < 3) {
                try {
                    RENRIRIO_Android_Main.activeInstance.deleteFile("sticker.bin");
                }
                catch (Exception exception) {
                }
                this.jsonVersion = 0;
            }
            this.gameWon = RENRIRIO_Android_Main.game.readBoolean(stream);
            if (this.gameWon) {
                try {
                    RENRIRIO_Android_Main.activeInstance.deleteFile("sticker.bin");
                }
                catch (Exception exception) {
                }
                this.jsonVersion = 0;
            }
        }
        catch (Exception e2) {
            RENRIRIO_Android_Application.logException(e2, "./PROJ_StickerMgr.cpp", 3785, "", "");
        }
        // Closed separately so a read failure above still releases the file.
        try {
            if (stream != null) {
                stream.close();
            }
        }
        catch (Exception exception) {
        }
    }

    public final void loadImage(int id, boolean loop, boolean use2) {
        StringBuffer path = new StringBuffer(32767);
        StringBuffer name = new StringBuffer(1024);
        FrameState anim = use2 ? this.currentImage : this.imageCache[id];
        // The card must carry "img". JSONObject.opt returns null when the key is absent, and the
        // unboxing then throws.
        int imgId = ((Number)((JSONObject)this.cardData[id]).opt("img")).intValue();
        boolean wasLoaded = (this.loadedBits[imgId / Integer.SIZE] >> imgId % Integer.SIZE & 1) == 1;
        // Nothing happens if the image is already loaded and an animation is at hand, or if
        // imageIndex has no entry for it.
        if (wasLoaded && anim != null || this.imageIndex[imgId] == 0) {
            return;
        }
        if (anim == null) {
            name.setLength(0);
            name.append("stickers_");
            // Zero-pads to four digits, so img 7 gives "stickers_0007" and 1234 stays
            // "stickers_1234".
            if (imgId < 1000) {
                name.append("0");
            }
            if (imgId < 100) {
                name.append("0");
            }
            if (imgId < 10) {
                name.append("0");
            }
            name.append(imgId);
            path.setLength(0);
            path.append("/");
            path.append(name);
            path.append(".anm");
            String fallback = path.toString();
            path.setLength(0);
            path.append("/dl_").append(name).append(".bin");
            // The "multi" suffix is added after the file paths are built, so it changes only the
            // animation name, for example "stickers_0007_2".
            if (((JSONObject)this.cardData[id]).has("multi")) {
                int multi = ((Number)((JSONObject)this.cardData[id]).opt("multi")).intValue();
                name.append("_");
                name.append(multi);
            }
            String stickerName = name.toString();
            if (AssetLoader.exists(fallback)) {
                // The asset load is requested once per image, keyed by imgId + 1000. Later calls
                // only create another animation from it.
                if (!wasLoaded) {
                    RENRIRIO_Android_Main.game.animPlayer.requestLoad(imgId + 1000, 2, fallback);
                }
                anim = RENRIRIO_Android_Main.game.animPlayer.createAnimation(stickerName);
                // cardCounts keeps one bit per image recording whether it was last set up as
                // static.
                if (loop) {
                    int[] arrn = this.cardCounts;
                    int n2 = imgId / Integer.SIZE;
                    arrn[n2] = arrn[n2] | 1 << imgId % Integer.SIZE;
                    RENRIRIO_Android_Main.game.animPlayer.setPlayMode(anim, "static");
                } else {
                    int[] arrn = this.cardCounts;
                    int n3 = imgId / Integer.SIZE;
                    arrn[n3] = arrn[n3] & (1 << imgId % Integer.SIZE ^ 0xFFFFFFFF);
                    RENRIRIO_Android_Main.game.animPlayer.setPlayMode(anim, "dynamic");
                }
                ++this.loadedImageCount;
                // Caps the frame rate at 16 while sticker animations are loaded.
                if (RENRIRIO_Android_Main.game.fpsCap > 16) {
                    RENRIRIO_Android_Main.game.fpsCap = 16;
                }
                int[] arrn = this.loadedBits;
                int n4 = imgId / Integer.SIZE;
                arrn[n4] = arrn[n4] | 1 << imgId % Integer.SIZE;
            }
        }
        // If the asset file is missing, anim is still null here and null is stored.
        if (use2) {
            this.currentImage = anim;
        } else {
            this.imageCache[id] = anim;
        }
    }

    // Searches cells after index, first of category 6 then of category 0, starting at the pass given by type.
    // Hits of the second pass are offset by 65535; 536870911 means nothing was found.
    public final int findNextCell(int index, int type) {
        ++index;
        while (type < 2) {
            int cat = type == 0 ? 6 : 0;
            for (int i = index; i < 1024; ++i) {
                int si = this.cardIndexes[i];
                if (si < 0 || si >= 1024 || this.cellLinks[si] != cat || !this.isSeen(si)) continue;
                // For example, a second-pass hit at cell 5 returns 65540.
                return i + (type != 0 ? 65535 : 0);
            }
            ++type;
            // The second pass wraps to cell 0, so its hit may lie at or before the starting index.
            // A type of 2 or more skips both passes.
            index = 0;
        }
        return 536870911;
    }

    public final int countPlayable() {
        int count = 0;
        for (int i = 0; i < 1024; ++i) {
            if (this.cellLinks[i] < 0 || !this.isPlayable(i) || !this.isOwned(i) || !this.isSeen(i)) continue;
            ++count;
        }
        return count;
    }

    public final void applyConfig(Map params) {
        StringBuffer value = new StringBuffer(32767);
        StringBuffer key = new StringBuffer(1024);
        value.setLength(0);
        // Runs overwriteLocal when appendMapped reports "fm_overwrite_local".
        if (RENRIRIO_Android_Main.game.appendMapped("fm_overwrite_local", params, value)) {
            RENRIRIO_Android_Main.game.overwriteLocal();
        }
        for (int level = 0; level < 17; ++level) {
            key.setLength(0);
            value.setLength(0);
            // Keys take the form "winning_times3_count", and a missing value parses as 0.
            key.append("winning_times");
            key.append(level);
            key.append("_count");
            RENRIRIO_Android_Main.game.appendMapped(key.toString(), params, value);
            this.countsNormal[level] = RENRIRIO_Android_Main.game.parseIntOr(0, value);
            // Clamped so the slot loop below reads at most 25 entries per level.
            if (this.countsNormal[level] > 25) {
                this.countsNormal[level] = 25;
            }
            key.setLength(0);
            key.append("winning_times");
            key.append(level);
            RENRIRIO_Android_Main.game.loadMessageParts(key.toString(), params);
            for (int slot = 0; slot < this.countsNormal[level]; ++slot) {
                value.setLength(0);
                RENRIRIO_Android_Main.game.appendMessagePart(slot, value);
                this.nestedSlots[level][slot] = RENRIRIO_Android_Main.game.parseIntOr(0, value);
            }
        }
        value.setLength(0);
        RENRIRIO_Android_Main.game.appendMapped("cb_count", params, value);
        this.cbCount = RENRIRIO_Android_Main.game.parseIntOr(0, value);
        // Clamped to the 10-entry capacity of cbIds, and likewise for cf and bg below.
        if (this.cbCount > 10) {
            this.cbCount = 10;
        }
        RENRIRIO_Android_Main.game.loadMessageParts("cb", params);
        for (int i2 = 0; i2 < this.cbCount; ++i2) {
            value.setLength(0);
            RENRIRIO_Android_Main.game.appendMessagePart(i2, value);
            this.cbIds[i2] = RENRIRIO_Android_Main.game.parseIntOr(0, value);
        }
        value.setLength(0);
        RENRIRIO_Android_Main.game.appendMapped("cf_count", params, value);
        this.cfCount = RENRIRIO_Android_Main.game.parseIntOr(0, value);
        if (this.cfCount > 10) {
            this.cfCount = 10;
        }
        RENRIRIO_Android_Main.game.loadMessageParts("cf", params);
        for (int i3 = 0; i3 < this.cfCount; ++i3) {
            value.setLength(0);
            RENRIRIO_Android_Main.game.appendMessagePart(i3, value);
            this.cfIds[i3] = RENRIRIO_Android_Main.game.parseIntOr(0, value);
        }
        value.setLength(0);
        RENRIRIO_Android_Main.game.appendMapped("bg_count", params, value);
        this.bgCount = RENRIRIO_Android_Main.game.parseIntOr(0, value);
        if (this.bgCount > 10) {
            this.bgCount = 10;
        }
        RENRIRIO_Android_Main.game.loadMessageParts("bg", params);
        for (int i4 = 0; i4 < this.bgCount; ++i4) {
            value.setLength(0);
            RENRIRIO_Android_Main.game.appendMessagePart(i4, value);
            this.bgIds[i4] = RENRIRIO_Android_Main.game.parseIntOr(0, value);
        }
        value.setLength(0);
        RENRIRIO_Android_Main.game.appendMapped("sticker_count", params, value);
        int count = RENRIRIO_Android_Main.game.parseIntOr(0, value);
        RENRIRIO_Android_Main.game.loadMessageParts("sticker", params);
        int word = 0;
        // At most 32 mask words are applied, covering ids 0..1023.
        while (word < count && word < 32) {
            value.setLength(0);
            RENRIRIO_Android_Main.game.appendMessagePart(word, value);
            int newMask = RENRIRIO_Android_Main.game.parseIntOr(0, value);
            for (int bit = 0; bit < 32; ++bit) {
                int stickerId = word * 32 + bit;
                // Stickers whose bit goes from 0 to 1 are unloaded. The old mask is compared
                // before it is overwritten below, so this must stay ahead of the assignment.
                if (stickerId >= 1024 || (this.activeBits[word] >> bit & 1) != 0 || (newMask >> bit & 1) != 1) continue;
                this.unloadItem(stickerId);
            }
            this.activeBits[word] = newMask;
            ++word;
        }
        RENRIRIO_Android_Main.game.loadMessageParts("award_daily", params);
        // Uses the same word count as "sticker_count".
        for (int i = 0; i < count && i < 32; ++i) {
            value.setLength(0);
            RENRIRIO_Android_Main.game.appendMessagePart(i, value);
            this.awardDaily[i] = RENRIRIO_Android_Main.game.parseIntOr(0, value);
        }
        value.setLength(0);
        RENRIRIO_Android_Main.game.appendMapped("postgame", params, value);
        boolean postGame = RENRIRIO_Android_Main.game.parseIntOr(0, value) != 0;
        RENRIRIO_Android_Main.game.loadMessageParts("streak", params);
        int level = 0;
        while (level < 17) {
            value.setLength(0);
            RENRIRIO_Android_Main.game.appendMessagePart(level, value);
            int old = this.fourCounts[level];
            this.fourCounts[level] = RENRIRIO_Android_Main.game.parseIntOr(0, value);
            if (postGame) {
                // Each ribbon event fires only when a streak crosses 5, 10 or 25 during this
                // update and "postgame" is nonzero.
                if (old < 5 && this.fourCounts[level] >= 5) {
                    RENRIRIO_Android_Main.activeInstance.logEvent("Earn_5_Day_Ribbon", "7r7y5a");
                }
                if (old < 10 && this.fourCounts[level] >= 10) {
                    RENRIRIO_Android_Main.activeInstance.logEvent("Earn_10_Day_Ribbon", "p0sxwl");
                }
                if (old < 25 && this.fourCounts[level] >= 25) {
                    RENRIRIO_Android_Main.activeInstance.logEvent("Earn_25_Day_Ribbon", "tabd6y");
                }
            }
            // Level 0 has no stateTimes slot. A streak that drops to 0 from a positive value, or
            // that finds the slot at -1, stamps the current time in seconds.
            if (level > 0 && this.fourCounts[level] == 0 && (old > 0 || RENRIRIO_Android_Main.game.stateTimes[level - 1] == -1)) {
                RENRIRIO_Android_Main.game.stateTimes[level - 1] = (int)(System.currentTimeMillis() / 1000L);
            }
            ++level;
        }
        RENRIRIO_Android_Main.game.loadMessageParts("streak_ext", params);
        level = 0;
        while (level < 17) {
            value.setLength(0);
            RENRIRIO_Android_Main.game.appendMessagePart(level, value);
            // Only the value 1 counts as extended.
            this.streakExtended[level] = RENRIRIO_Android_Main.game.parseIntOr(0, value) == 1;
            ++level;
        }
        if (postGame) {
            GameSyncManager sync = RENRIRIO_Android_Main.game.extraParams;
            sync.applyServerState(params);
            // A true result restarts goal tracking at stage 2.
            if (this.updateGoals(true, false, RENRIRIO_Android_Main.game.filterParamA, 0, 0, 0, 0, false, 0, 0, true)) {
                this.goalCounter = 0;
                this.stage = (byte)2;
            }
        } else {
            this.updateGoals(false, false, 0, 0, 0, 0, 0, false, 0, 0, false);
        }
        value.setLength(0);
        RENRIRIO_Android_Main.game.appendMapped("sec_to_reset", params, value);
        // Defaults to -1, so a missing value leaves the deadline as it was, and 0 sets it to now.
        int sec = RENRIRIO_Android_Main.game.parseIntOr(-1, value);
        if (sec >= 0) {
            this.deadline = (int)(System.currentTimeMillis() / 1000L) + sec;
        }
        value.setLength(0);
        RENRIRIO_Android_Main.game.appendMapped("today", params, value);
        int day = RENRIRIO_Android_Main.game.parseIntOr(-1, value);
        if (day != -1) {
            this.awardDailyDate = day;
            this.bonusIndex = day;
        }
        this.finished = true;
        this.configReceived = true;
        if (RENRIRIO_Android_Main.game.currentScreen2 == RENRIRIO_Android_Main.game.autoPlayState) {
            this.refreshCounts();
        }
        // Daily claims are cleared on every config and then saved with the rest.
        for (int i5 = 0; i5 < 32; ++i5) {
            this.dailyClaimed[i5] = 0;
        }
        RENRIRIO_Android_Main.game.saveGlobal();
    }
}
