package unnamed;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds sticker goal state: per-goal JSON definitions, link values and bit sets, a 64-entry reward
 * queue, and the download cursor for sticker files.
 */
public final class StickerManager extends BaseScreen {
    public int bgCount;
    public boolean dirty;
    public int cbCount;
    public int cfCount;
    public int jsonVersion;
    public boolean finished;
    public boolean refreshing;
    public int downloadCursor;
    public boolean autoPlay;
    public int queueCount;
    public int checkTime;
    public boolean listLoaded;
    public int counter;
    public final Object lock = new Object();
    /**
     * Per-goal link value: negative means unused, 0 means any game type, and any other value is a
     * game type and an index into the per-link arrays.
     */
    public final short[] cellLinks = new short[1024];
    public final Object[] cardData = new Object[1024];
    // Bit sets with one bit per goal (32 ints of 32 bits).
    public final int[] activeBits   = new int[32];
    public final int[] dailyClaimed    = new int[32];
    public final int[] awardDaily   = new int[32];
    public final int[] pendingBits  = new int[32];
    public final int[] cardCounts = new int[32];
    public final int[] cardTimes   = new int[32];
    public final int[] clearMask = new int[32];
    public final int[] requestedBits = new int[32];
    public final int[] countByGroup = new int[17];
    public final short[] queueIndices = new short[64];
    public final short[] newStickerIds = new short[64];
    public final int[] counters = new int[3];
    public final short[] imageIndex = new short[1024];
    public final int[] maxValues   = new int[1024];
    public final int[] countsNormal;
    public final int[] fiveCounts;
    public final int[] fourCounts;
    public final boolean[] flagsC;
    public final boolean[] emittedFlags;
    public JSONObject config;
    public boolean busy;
    public int extraCount;
    public int extraLimit;
    public boolean dirty2;
    public boolean downloading;
    public boolean active;
    public boolean pendingUpdate;
    public int activeDownloads;
    public boolean animatingIn;
    public int activeRound;
    public int lastIndex;
    public int scrollOffset;
    public int activeCell;
    public int lastAt;
    public Object cacheSource;
    public FrameState currentImage;

    /**
     * Clearing currentImage after freeing its sprite keeps a second call from freeing it again.
     */
    public final void cancelDownload() {
        this.activeCell    = -1;
        FrameState frame = this.currentImage;
        if (frame != null) {
            AnimManager.clearSprite(frame);
            this.currentImage  = null;
        }
    }


    public final void downloadStickers() {
        // Offline sets dirty2. Online but blocked (no active round, busy, or a game running) sets
        // active. In both cases downloading ends without moving the cursor.
        if (NetworkStatus.connectionType() == 0 || this.activeRound == 0 || this.busy || RENRIRIO_Android_Main.game.running) {
            if (NetworkStatus.connectionType() != 0) {
                this.active = true;
                this.downloading = false;
            } else {
                this.dirty2 = true;
                this.downloading = false;
            }
            return;
        }
        // At most 4 downloads run at once. When that cap stops the loop, the cursor stays put and
        // the next call resumes from the same index. lastIndex is inclusive.
        while (this.downloadCursor <= this.lastIndex && this.activeDownloads < 4) {
            int[] requested = this.requestedBits;
            // The connection is checked for each entry. If it drops mid-loop, the cursor still
            // advances past the remaining entries without sending requests.
            if (NetworkStatus.connectionType() != 0) {
                Object source = this.cacheSource;
                int index = this.downloadCursor;
                // cacheSource must be a JSONArray with a Number at every index up to lastIndex. A
                // version of 0 means the entry is skipped.
                int version = ((Number) ((JSONArray) source).opt(index)).intValue();
                if (version != 0 && (this.cardTimes[index / 32] >> index % 32 & 1) != 0) {
                    StringBuffer url  = new StringBuffer(32767);
                    StringBuffer fileName  = new StringBuffer(1024);
                    url.setLength(0);
                    fileName.setLength(0);
                    url.append(RENRIRIO_Android_Main.game.lookupConfigValue("CDN_Root_Stickers", ""))
                            .append("v1/").append(RENRIRIO_Android_Main.game.titleText).append("/");
                    fileName.append("dl_stickers_");
                    // Pads the index to at least four digits: 7 gives "dl_stickers_0007.bin", 42
                    // gives "0042", and 1000 or more gets no padding.
                    if (index < 1000) fileName.append("0");
                    if (index < 100)  fileName.append("0");
                    if (index < 10)   fileName.append("0");
                    fileName.append(index);
                    fileName.append(".bin");
                    // append modifies url in place, so fullUrl and url are the same buffer.
                    StringBuffer fullUrl  = url.append(fileName);
                    // The requested bit stops a second request for an index during the same pass
                    // over the indices.
                    if ((requested[index / 32] >> index % 32 & 1) != 1) {
                        // A download is needed only when the listed version is newer than the
                        // local one, or when the sticker is not available locally.
                        if (version > this.imageIndex[index] || !isStickerAvailable(index)) {
                            NetRequest request = new NetRequest();
                            this.activeDownloads++;
                            request.setUrl(1, fullUrl.toString());
                            // The request tag packs the index into the upper 16 bits and the
                            // version into the lower 16. For example, index 5 with version 3 gives
                            // 0x50003 (327683). Versions above 65535 lose their high bits here.
                            request.startAsync(20, index << 16 | version & '\uffff', fileName.toString());
                            requested[index / 32] |= 1 << index % 32;
                        }
                    }
                }
            }
            ++this.downloadCursor;
        }
        // Completion needs both conditions: every index has been visited and nothing is still in
        // flight.
        if (this.downloadCursor > this.lastIndex && this.activeDownloads == 0) {
            this.downloading = false;
            this.autoPlay = true;
            GameState state = RENRIRIO_Android_Main.game;
            if (state.currentScreen2 == state.autoPlayState) {
                this.refreshCounts();
                this.finished  = true;
                this.refreshing = false;
                this.clearPending();
            }
        }
    }

    /**
     * Main pass over the goal board.
     *
     * The method walks all 1024 goal slots and evaluates each goal's JSON definition
     * against the provided gameplay snapshot.
     *
     * Execution flow:
     * 1) Evaluate goals of the per-game types and queue the completed ones.
     * 2) Recompute derived counters.
     * 3) Evaluate goals that depend on the recomputed totals (types 10, 11 and 13).
     * 4) Drop one queued type 13 entry if needed, flush the queue and refresh the group totals.
     */
    public final boolean updateGoals(boolean showRewards, boolean gameWon, int gameType, int timeSeconds, int score,
                                     int undoCount, int illegalMoves, boolean unwinnable, int restartCount,
                                     int customLogic, boolean trackProgress) {
        // Without a config nothing is evaluated and the call reports no change.
        if (this.config == null) {
            return false;
        }
        boolean changed;
        // Both passes, the queue edits and the totals all run under lock, so the bit sets and the
        // queue change together.
        synchronized (lock) {
            changed = false;
            boolean dropSpecial = false;
            for (int g = 0; g < 1024; ++g) {
                // A negative link marks an unused slot. A link of 0 applies to any game type, and
                // any other value names one game type and indexes the per-link arrays.
                if (this.cellLinks[g] >= 0 && this.isPlayable(g)) {
                    // Every goal must have a numeric "type". Optional numeric fields default to 0.
                    int type = ((Number)((JSONObject) this.cardData[g]).opt("type")).intValue();
                    int count = ((JSONObject) this.cardData[g]).has("count") ? ((Number)((JSONObject) this.cardData[g]).opt("count")).intValue() : 0;
                    int progressStat = ((JSONObject) this.cardData[g]).has("FM_prog") ? ((Number)((JSONObject) this.cardData[g]).opt("FM_prog")).intValue() : 0;
                    int repeatStat = ((JSONObject) this.cardData[g]).has("FM_rep")  ? ((Number)((JSONObject) this.cardData[g]).opt("FM_rep")).intValue()  : 0;
                    boolean showProgress = ((JSONObject) this.cardData[g]).has("show_prog");
                    boolean completed;
                    boolean tracked = true;

                    switch(type) {
                        case 1: {
                            boolean passed;
                            if (gameWon) {
                                short link = this.cellLinks[g];
                                if (link != 0 && link != gameType) {
                                    passed = false;
                                } else {
                                    passed = true;
                                    // The limits are inclusive: with time 300, a 300-second win
                                    // passes and a 301-second win fails.
                                    if (((JSONObject) this.cardData[g]).has("time") && timeSeconds > ((Number)((JSONObject) this.cardData[g]).opt("time")).intValue()) {
                                        passed = false;
                                    }
                                    if (((JSONObject) this.cardData[g]).has("time_min") && timeSeconds < ((Number)((JSONObject) this.cardData[g]).opt("time_min")).intValue()) {
                                        passed = false;
                                    }
                                    if (((JSONObject) this.cardData[g]).has("score") && score < ((Number)((JSONObject) this.cardData[g]).opt("score")).intValue()) {
                                        passed = false;
                                    }
                                    if (((JSONObject) this.cardData[g]).has("undo") && undoCount > ((Number)((JSONObject) this.cardData[g]).opt("undo")).intValue()) {
                                        passed = false;
                                    }
                                    if (((JSONObject) this.cardData[g]).has("illegal") && illegalMoves > ((Number)((JSONObject) this.cardData[g]).opt("illegal")).intValue()) {
                                        passed = false;
                                    }
                                    // A time-of-day window applies only when begin_tod is present.
                                    // A missing end_tod defaults to the end of the day, 86400.
                                    if (((JSONObject) this.cardData[g]).has("begin_tod")) {
                                        int beginTime = ((Number)((JSONObject) this.cardData[g]).opt("begin_tod")).intValue();
                                        int now = RENRIRIO_Android_Main.secondsSinceMidnight();
                                        int endTime = ((JSONObject) this.cardData[g]).has("end_tod") ? ((Number)((JSONObject) this.cardData[g]).opt("end_tod")).intValue() : 86400;
                                        if (endTime > beginTime) {
                                            if (now < beginTime || now > endTime) {
                                                passed = false;
                                            }
                                        } else if (now < beginTime && now > endTime) {
                                            passed = false;
                                        }
                                    }

                                    if (((JSONObject) this.cardData[g]).has("max_restart") && restartCount > ((Number)((JSONObject) this.cardData[g]).opt("max_restart")).intValue()) {
                                        passed = false;
                                    }

                                    // The custom_logic mask must share at least one bit with the
                                    // flags passed in.
                                    if (((JSONObject) this.cardData[g]).has("custom_logic") && (((Number)((JSONObject) this.cardData[g]).opt("custom_logic")).intValue() & customLogic) == 0) {
                                        passed = false;
                                    }

                                    if (((JSONObject) this.cardData[g]).has("no_winnable") && unwinnable) {
                                        passed = false;
                                    }
                                }
                            } else {
                                // On a loss every constraint is skipped. Completion is then
                                // reachable only through progressStat, because the other branches
                                // need gameWon.
                                passed = true;
                            }

                            if (passed) {
                                if (progressStat != 0) {
                                    long statValue;
                                    // A positive stat id is bumped on a win and then read. A
                                    // negative id only reads stat -progressStat and never
                                    // increments it.
                                    if (progressStat > 0) {
                                        if (gameWon) {
                                            RENRIRIO_Android_Main.game.inputHandler.increment(progressStat, 1L);
                                        }
                                        statValue = RENRIRIO_Android_Main.game.inputHandler.getValue(progressStat);
                                    } else {
                                        statValue = RENRIRIO_Android_Main.game.inputHandler.getValue(-progressStat);
                                    }
                                    // The long stat is cast to int before the comparison. Owned
                                    // goals never complete through this path.
                                    if (!this.isOwned(g) && (int)statValue >= count) {
                                        completed = true;
                                    } else {
                                        completed = false;
                                    }
                                } else if (repeatStat != 0 && gameWon) {
                                    RENRIRIO_Android_Main.game.inputHandler.increment(repeatStat, 1L);
                                    completed = true;
                                } else if (this.cellLinks[g] != gameType || !gameWon) {
                                    completed = false;
                                } else {
                                    completed = true;
                                }
                            } else {
                                completed = false;
                            }
                            break;
                        }
                        case 2: {
                            short link = this.cellLinks[g];
                            count = ((Number)((JSONObject) this.cardData[g]).opt("count")).intValue();
                            if (gameWon) {
                                if (link == gameType || link == 0) {
                                    this.dailyClaimed[g / 32] |= 1 << g % 32;
                                }
                                completed = false;
                            } else if (this.countsNormal[link] >= count && repeatStat != 0 && (this.awardDaily[g / 32] >> g % 32 & 1) == 0) {
                                this.awardDaily[g / 32] |= 1 << g % 32;
                                RENRIRIO_Android_Main.game.inputHandler.increment(repeatStat, 1L);
                                completed = true;
                            } else {
                                completed = false;
                            }
                            break;
                        }
                        case 3: {
                            count = ((Number)((JSONObject) this.cardData[g]).opt("count")).intValue();
                            // The goal is skipped once maxValues has reached the target.
                            if (this.maxValues[g] < count) {
                                int groups = 0;

                                // Counts the groups 1 to 16 that have a positive normal count.
                                // Group 0 is left out.
                                for (int group = 1; group < 17; ++group) {
                                    if (this.countsNormal[group] > 0) {
                                        ++groups;
                                    }
                                }

                                if (gameWon) {
                                    this.dailyClaimed[g / 32] |= 1 << g % 32;
                                    completed = false;
                                } else if (groups >= count && repeatStat != 0 && (this.awardDaily[g / 32] >> g % 32 & 1) == 0) {
                                    this.awardDaily[g / 32] |= 1 << g % 32;
                                    RENRIRIO_Android_Main.game.inputHandler.increment(repeatStat, 1L);
                                    completed = true;
                                } else {
                                    completed = false;
                                }
                            } else {
                                completed = false;
                            }
                            break;
                        }
                        case 4: {
                            if (this.isOwned(g)) {
                                completed = false;
                            } else {
                                short link = this.cellLinks[g];
                                if (gameWon) {
                                    if (link == gameType || link == 0) {
                                        this.dailyClaimed[g / 32] |= 1 << g % 32;
                                    }
                                    completed = false;
                                } else {
                                    count = ((Number)((JSONObject) this.cardData[g]).opt("count")).intValue();
                                    if (this.fourCounts[link] >= count) {
                                        // Setting emittedFlags for this link also blocks the
                                        // second pass from queueing a type 13 entry for the same
                                        // link. dropSpecial later removes one type 13 entry that
                                        // is already queued.
                                        this.emittedFlags[link] = true;
                                        completed = true;
                                        dropSpecial = true;
                                    } else {
                                        completed = false;
                                    }
                                }
                            }
                            break;
                        }
                        case 5: {
                            short link = this.cellLinks[g];
                            if (this.isOwned(g)) {
                                completed = false;
                            } else {
                                count = ((Number)((JSONObject) this.cardData[g]).opt("count")).intValue();
                                if (gameWon) {
                                    if (link == gameType || link == 0) {
                                        this.dailyClaimed[g / 32] |= 1 << g % 32;
                                    }
                                    completed = false;
                                } else if (this.fiveCounts[link] >= count) {
                                    completed = true;
                                } else {
                                    completed = false;
                                }
                            }
                            break;
                        }
                        case 6: {
                            if (this.isOwned(g)) {
                                completed = false;
                            } else {
                                count = ((Number)((JSONObject) this.cardData[g]).opt("count")).intValue();
                                if (gameWon) {
                                    this.dailyClaimed[g / 32] |= 1 << g % 32;
                                    completed = false;
                                } else if (this.cbCount >= count) {
                                    completed = true;
                                } else {
                                    completed = false;
                                }
                            }
                            break;
                        }
                        case 7: {
                            if (this.isOwned(g)) {
                                completed = false;
                            } else {
                                count = ((Number)((JSONObject) this.cardData[g]).opt("count")).intValue();
                                if (gameWon) {
                                    this.dailyClaimed[g / 32] |= 1 << g % 32;
                                    completed = false;
                                } else if (this.cfCount >= count) {
                                    completed = true;
                                } else {
                                    completed = false;
                                }
                            }
                            break;
                        }
                        case 8: {
                            if (this.isOwned(g)) {
                                completed = false;
                            } else {
                                count = ((Number)((JSONObject) this.cardData[g]).opt("count")).intValue();
                                if (gameWon) {
                                    this.dailyClaimed[g / 32] |= 1 << g % 32;
                                    completed = false;
                                } else if (this.bgCount >= count) {
                                    completed = true;
                                } else {
                                    completed = false;
                                }
                            }
                            break;
                        }
                        case 9: {
                            if (this.isOwned(g)) {
                                completed = false;
                            } else {
                                count = ((Number)((JSONObject) this.cardData[g]).opt("count")).intValue();
                                // This type ignores gameWon and checks the tap count on every
                                // call.
                                if (RENRIRIO_Android_Main.game.tapCount >= count) {
                                    completed = true;
                                } else {
                                    completed = false;
                                }
                            }
                            break;
                        }
                        // Type 18 never completes but stays tracked, so it can still queue
                        // progress. Unknown types are untracked.
                        case 18:
                            completed = false;
                            break;
                        default:
                            completed = false;
                            tracked = false;
                    }

                    ((Number)((JSONObject) this.cardData[g]).opt("img")).intValue();
                    if (completed) {
                        this.toggleItem(g);
                        if (showRewards) {
                            // The reward queue holds 64 entries. Completions beyond that are not
                            // queued but still count as changed.
                            if (this.queueCount < 64) {
                                this.queueIndices[this.queueCount++] = (short)g;
                            }

                            // Repeat earnings go through enqueue(1, g). A first earning goes to
                            // newStickerIds, which is also capped at 64.
                            if (this.getEarnedTimes(g) > 1) {
                                this.enqueue(1, g);
                            } else if (this.counters[0] < 64) {
                                this.newStickerIds[this.counters[0]++] = (short)g;
                            }
                        }

                        changed = true;
                    } else if (trackProgress && this.isSeen(g) && (showProgress && (this.awardDaily[g / 32] >> g % 32 & 1) == 0 || !this.isOwned(g))) {
                        int target = this.getProgress(g);
                        short link = this.cellLinks[g];
                        // Progress is queued only when it rises above the recorded maximum and is
                        // positive, for goals tied to this game type or to any type.
                        if (tracked && (link == 0 || link == gameType) && this.maxValues[g] < target && target > 0) {
                            this.enqueue(2, g);
                        }
                    }
                }
            }

            // The second pass reads countPlayable(), so recount runs after the first pass, once
            // its completions are recorded.
            this.recount();

            boolean needRecount = false;
            for (int g = 0; g < 1024; ++g) {
                if (this.cellLinks[g] >= 0 && this.isPlayable(g)) {
                    int type = ((Number)((JSONObject) this.cardData[g]).opt("type")).intValue();
                    boolean showProgress = ((JSONObject) this.cardData[g]).has("show_prog");
                    int image = ((Number)((JSONObject) this.cardData[g]).opt("img")).intValue();
                    boolean completed;
                    boolean tracked;
                    switch(type) {
                        case 10: {
                            if (this.isOwned(g)) {
                                completed = false;
                            } else {
                                int count = ((Number)((JSONObject) this.cardData[g]).opt("count")).intValue();
                                int total = this.countPlayable();
                                if (gameWon) {
                                    this.dailyClaimed[g / 32] |= 1 << g % 32;
                                    completed = false;
                                } else if (total >= count) {
                                    completed = true;
                                } else {
                                    completed = false;
                                }
                            }

                            tracked = true;
                            break;
                        }
                        case 11: {
                            if (this.isOwned(g)) {
                                completed = false;
                            } else {
                                short link = this.cellLinks[g];
                                int count = ((Number)((JSONObject) this.cardData[g]).opt("count")).intValue();
                                int total = this.countPlayable();
                                if (gameWon) {
                                    this.dailyClaimed[g / 32] |= 1 << g % 32;
                                    completed = false;
                                } else if (total >= count) {
                                    completed = true;
                                } else {
                                    completed = false;
                                }
                            }

                            tracked = true;
                            break;
                        }
                        case 13: {
                            // Type 13 never completes. It only queues once per link, when rewards
                            // are shown and the sticker is available, and only while neither
                            // flagsC nor emittedFlags is set for that link.
                            if (showRewards && isStickerAvailable(image)) {
                                short link = this.cellLinks[g];
                                if (!this.flagsC[link] && (link == 0 || link == gameType) && !this.emittedFlags[link] && this.queueCount < 64) {
                                    this.emittedFlags[link] = true;
                                    this.queueIndices[this.queueCount++] = (short)g;
                                    this.activeBits[g / 32] |= 1 << g % 32;
                                }
                            }

                            completed = false;
                            tracked = true;
                            break;
                        }
                        default:
                            completed = false;
                            tracked = false;
                    }

                    if (completed) {
                        this.toggleItem(g);
                        if (this.queueCount < 64 && showRewards) {
                            this.queueIndices[this.queueCount++] = (short)g;
                        }

                        needRecount = true;
                        changed = true;
                    } else if (trackProgress && this.isSeen(g) && (showProgress && (this.awardDaily[g / 32] >> g % 32 & 1) == 0 || !this.isOwned(g))) {
                        int target = this.getProgress(g);
                        short link = this.cellLinks[g];
                        if (tracked && (link == 0 || link == gameType) && this.maxValues[g] < target && target > 0) {
                            this.enqueue(2, g);
                        }
                    }
                }
            }

            // The totals are recomputed again only when the second pass completed a goal.
            if (needRecount) {
                this.recount();
            }

            // Remove the first queued type 13 entry by shifting the rest of the queue down.
            if (changed && showRewards && dropSpecial) {
                // The inner loop reuses g to shift later entries down one place, so only the first
                // type 13 entry is removed. The break then ends the outer scan.
                for (int g = 0; g < this.queueCount; ++g) {
                    if (((Number)((JSONObject) this.cardData[this.queueIndices[g]]).opt("type")).intValue() == 13) {
                        for (; g < this.queueCount - 1; ++g) {
                            this.queueIndices[g] = this.queueIndices[g + 1];
                        }

                        --this.queueCount;
                        break;
                    }
                }
            }

            // Pending state is flushed before the queued rewards are shown.
            this.flushPending();
            if (showRewards) {
                this.showPendingRewards();
            }

            // Every group entry gets the same countPlayable() result, because the group index is
            // not passed in.
            for (int g = 0; g < 17; ++g) {
                this.countByGroup[g] = this.countPlayable();
            }

        }

        // True when any goal completed in either pass.
        return changed;
    }
}
