/*
 * Applies the outcome of one server or platform request to the shared game state when it is run.
 * The constructor captures a status (every branch that tests it treats 0 as success), the parsed
 * json, the response parameter map, two int arguments, an opcode and a payload. run copies these
 * into locals, reads RENRIRIO_Android_Main.game and branches on the opcode. Non-negative opcodes
 * are server replies: on success the counters are synced from params first, then each case applies
 * its data and clears its busy or requested flags, mostly on failure as well. Negative opcodes are
 * handed to GameState, FacebookConnectManager or friend-matching code.
 */
package unnamed;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Holds one response; all fields are public and final, so run sees exactly the values given to the
 * constructor.
 */
public final class CommandRunnable implements Runnable {
    public final int status;
    public final Object json;
    public final Map params;
    public final int arg1;
    public final int opcode;
    public final int arg2;
    public final Object payload;

    /**
     * json is declared as JSONObject and params as HashMap here but stored as Object and Map; only
     * case -601 uses json and only case -1001 uses payload.
     */
    public CommandRunnable(int status, JSONObject json, HashMap params, int arg1, int opcode, int arg2, Object payload) {
        this.status = status;
        this.json = json;
        this.params = params;
        this.arg1 = arg1;
        this.opcode = opcode;
        this.arg2 = arg2;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Handlers mix this local with fresh reads of RENRIRIO_Android_Main.game. Both are the same
        // object unless the static field is reassigned while run executes.
        GameState game = RENRIRIO_Android_Main.game;
        int status = this.status;
        Object json = this.json;
        Map params = this.params;
        int arg1 = this.arg1;
        int opcode = this.opcode;
        int arg2 = this.arg2;
        Object payload = this.payload;
        // getClass on a null receiver throws NullPointerException, so run stops here before any
        // handler changes state if the static game is unset.
        game.getClass();
        if (opcode >= 0) {
            // The counters sync runs before the switch, so every handler below, including opcodes
            // that fall into default, sees counters already updated from this reply's params.
            if (status == 0) {
                RENRIRIO_Android_Main.game.counters.syncFromServer(params);
            }
            switch (opcode) {
                case 2:
                    if (status == 0) {
                        // Deals are loaded only on success, but animating is cleared on both
                        // outcomes, so the flag never stays set after a reply.
                        game.loadWinnableDeals(json);
                    }
                    RENRIRIO_Android_Main.game.animating = false;
                    game.pregame.getClass();
                    RENRIRIO_Android_Main.game.getClass();
                    break;
                case 3:
                    if (status == 0) {
                        // applyServerState is called statically on the same params before the
                        // leaderboard report is parsed from them.
                        GameSyncManager.applyServerState(params);
                        game.leaderboards.parseReport(params);
                        // phase is 2 after success and 3 after failure. prevReportState
                        // copies it on both paths, so the two are equal after this response.
                        game.phase = 2;
                        game.saveRequested = false;
                        game.leaderboards.getClass();
                        game.postGame.needsRefresh = false;
                        game.leaderboards.reportReceived = true;
                    } else {
                        game.phase = 3;
                    }
                    game.prevReportState = game.phase;
                    RENRIRIO_Android_Main.game.getClass();
                    break;
                // Cases 4 to 6 share one handler; the daily bonus is parsed only on success, while
                // syncInProgress is cleared on both outcomes.
                case 4:
                case 5:
                case 6:
                    RENRIRIO_Android_Main.game.getClass();
                    if (status == 0) {
                        GameSyncManager.applyServerState(params);
                        game.dailyBonus.parseDailyBonus(params);
                    }
                    game.syncManager.syncInProgress = false;
                    break;
                case 7:
                case 28:
                case 29:
                    // A failed reply for 7, 28 or 29 leaves all state untouched.
                    if (status != 0) break;
                    // Order matters: the session is reset first, the server state is applied over
                    // it, and updateLevel(false) then works from the applied state.
                    game.resetSession();
                    GameSyncManager.applyServerState(params);
                    game.updateLevel(false);
                    // Only opcode 28 shows the transfer alert, and only while an activity instance
                    // exists to show it on.
                    if (opcode == 28 && null != RENRIRIO_Android_Main.activeInstance) {
                        RENRIRIO_Android_Main.showAlert("", "Your data from previous account has been transfered over.", "Okay", 0, 0, null, 0, 0, null, 0);
                    }
                    break;
                case 13: {
                    // low 16 bits carry the slot value, high 16 bits the asset id
                    int assetValue = (1 << 16) - 1 & arg2;
                    // Masking after the shift drops any sign-extended bits, for example arg2 =
                    // 262144005 gives assetId 4000 and assetValue 5.
                    int assetId = arg2 >> 16 & (1 << 16) - 1;
                    boolean wasPending = false;
                    // Both pending slots are checked and every slot holding this id is cleared;
                    // wasPending records whether any slot matched.
                    for (int i = 0; i < 2; ++i) {
                        if (game.pendingIds[i] != assetId) continue;
                        game.pendingIds[i] = 0;
                        wasPending = true;
                    }
                    if (status == 0) {
                        // Unlike case 14, the value is passed as the third argument and the fourth
                        // is 0.
                        game.updateCardSlot(-1, assetId, assetValue, 0);
                        // The id is offset by 4000 and split into word and bit, for example id
                        // 4037 gives offset 37, word 1, bit 5; the same bit is cleared in
                        // loadedBits and previewBits.
                        game.loadedBits[(assetId - 4000) / 32] &= ~(1 << (assetId - 4000) % 32);
                        game.previewBits[(assetId - 4000) / 32] = game.previewBits[(assetId - 4000) / 32] & ~(1 << (assetId - 4000) % 32);
                    } else {
                        game.removalPending = true;
                    }
                    RENRIRIO_Android_Main.game.getClass();
                    // loadPending is cleared on both outcomes once countA reaches assetCount.
                    if (game.countA >= game.assetCount) {
                        game.loadPending = false;
                    }
                    if (!wasPending) break;
                    // New pending assets are requested only when this reply freed a pending slot.
                    game.requestPendingAssets();
                    break;
                }
                case 14: {
                    int assetValue = (1 << 16) - 1 & arg2;
                    int assetId = arg2 >> 16 & (1 << 16) - 1;
                    // These ranges choose which last id field is reset, on both outcomes, for
                    // example 5123 resets lastPngId; ids outside 4000 to 6999 reset none of them.
                    if (assetId >= 4000 && assetId < 5000) {
                        game.lastJpgId = 0;
                    } else if (assetId >= 5000 && assetId < 6000) {
                        game.lastPngId = 0;
                    } else if (assetId >= 6000 && assetId < 7000) {
                        game.lastBinId = 0;
                    }
                    if (status == 0) {
                        // Here the value goes in the fourth argument and the third is 0, the
                        // reverse of case 13.
                        game.updateCardSlot(-1, assetId, 0, assetValue);
                        // Any of the four last slots equal to this id is reset to -1. refreshSlots
                        // then runs once, with true as the first argument when currentScreen
                        // equals tableScreen.
                        if (game.lastSlotI == assetId || game.lastSlotH == assetId || game.lastSlotG == assetId || game.lastSlotJ == assetId) {
                            if (game.lastSlotI == assetId) {
                                game.lastSlotI = -1;
                            }
                            if (game.lastSlotH == assetId) {
                                game.lastSlotH = -1;
                            }
                            if (game.lastSlotG == assetId) {
                                game.lastSlotG = -1;
                            }
                            if (game.lastSlotJ == assetId) {
                                game.lastSlotJ = -1;
                            }
                            RENRIRIO_Android_Main.game.refreshSlots(game.currentScreen == game.tableScreen, true);
                        }
                        // The id is recorded on every success, whether or not one of the last
                        // slots matched it.
                        game.recordRecentAnchor(assetId);
                    } else {
                        RENRIRIO_Android_Application.logWarning("---- Store asset error %d %d %d " + status + " " + assetValue + " " + assetId);
                    }
                    RENRIRIO_Android_Main.game.getClass();
                    break;
                }
                case 15:
                    // On failure both isDialogOpen and isHidden are set; checkInitComplete runs on
                    // both outcomes.
                    if (status != 0) {
                        game.isDialogOpen = true;
                        game.isHidden = true;
                    }
                    game.checkInitComplete();
                    break;
                case 16:
                    game.dailyBonus.getClass();
                    // Loyal friends are parsed whatever the status, and awaitingRewards is always
                    // cleared afterwards.
                    DailyBonusScreen.parseLoyalFriends(params);
                    RENRIRIO_Android_Main.game.awaitingRewards = false;
                    break;
                case 17:
                    if (status == 0) {
                        // The screen version is marked as loaded only on success, while the UI
                        // task with code 1 is posted to the activity's UI thread on both outcomes.
                        game.buyChipsVerLoaded = game.buyChipsScreenVer;
                    }
                    RENRIRIO_Android_Main.activeInstance.runOnUiThread(new GameUiTask(game, 1));
                    break;
                case 18:
                    if (status == 0) {
                        // On success the new ad version becomes the current one and any existing
                        // promo texture is released; storeAdDownloading is cleared on both
                        // outcomes.
                        game.storeAdVer = game.storeAdVerNew;
                        TiledBitmapTexture texture = game.homeScreen.promoAreaImage;
                        if (texture != null) {
                            texture.release();
                        }
                    }
                    game.storeAdDownloading = false;
                    break;
                case 19:
                case 20:
                case 21: {
                    // Status, opcode and arg2 are all forwarded, so the stickers handler can tell
                    // the three reply types apart.
                    game.stickers.onServerReply(status, params, opcode, arg2);
                    break;
                }
                case 23: {
                    GameScreen leaderboards = game.leaderboards;
                    if (status == 0) {
                        // paramsRequested is cleared only on success, so after a failure the
                        // request stays marked as requested while the loading, busy and queued
                        // flags are still cleared below.
                        leaderboards.applyParams(params);
                        game.leaderboards.getClass();
                        game.leaderboards.paramsRequested = false;
                    } else {
                        leaderboards.getClass();
                    }
                    GameScreen currentSettings = game.leaderboards;
                    currentSettings.paramsLoading = false;
                    currentSettings.paramsBusy = false;
                    currentSettings.paramsQueued = false;
                    break;
                }
                case 24: {
                    GameScreen leaderboards = game.leaderboards;
                    if (status == 0) {
                        // extrasLoaded ends true on success and false on failure; extrasRequested
                        // is cleared only on success.
                        leaderboards.applyParamsLoaded(params);
                        leaderboards = game.leaderboards;
                        leaderboards.extrasLoaded = true;
                        leaderboards.extrasRequested = false;
                    } else {
                        leaderboards.extrasLoaded = false;
                    }
                    leaderboards.pendingLoad = false;
                    leaderboards.extrasBusy = false;
                    break;
                }
                case 25: {
                    GameScreen leaderboards = game.leaderboards;
                    if (status == 0) {
                        // All reads and writes of these settings happen under leaderboards.lock,
                        // so other holders of the lock never see a half-updated state.
                        synchronized (leaderboards.lock) {
                            leaderboards.statesLoading = false;
                            leaderboards.readParams(params);
                            // All three conditions must hold: saveVersion at most 75890688,
                            // leaderboards not disabled, and a ready session; otherwise only
                            // readParams runs inside the lock.
                            if (RENRIRIO_Android_Main.game.leaderboards.saveVersion <= 75890688 && !RENRIRIO_Android_Main.game.leaderboards.isDisabled && FacebookConnectManager.isSessionReady()) {
                                leaderboards.loadCounts(params);
                                // pick index packs side and cell, 17 cells per side
                                int side = leaderboards.pickIndex / 17;
                                // For example pickIndex 20 gives side 1, cell 3 and cellNumber 4.
                                int cell = leaderboards.pickIndex % 17;
                                int cellNumber = cell + 1;
                                leaderboards.loadStates(side, cellNumber, params, false);
                                // For each side: load it, load extras only for the picked side,
                                // load options when the session is ready, mark the picked cell,
                                // then recompute the value of every cell with a positive count.
                                for (int i = 0; i < 2; ++i) {
                                    leaderboards.loadSide(i, false, params);
                                    if (i == side) {
                                        leaderboards.loadExtra(i, cellNumber, params);
                                    }
                                    if (RENRIRIO_Android_Main.game.facebook.isSessionReady()) {
                                        leaderboards.loadSideOptions(i, -1, params, false);
                                    }
                                    if (i == side) {
                                        leaderboards.markCell(cell, i);
                                    }
                                    for (int j = 0; j < 17; ++j) {
                                        if (leaderboards.cellCounts[i][j] <= 0) continue;
                                        leaderboards.cellValues[i][j] = leaderboards.computeCellValue(i, j);
                                    }
                                }
                                // Totals and layout are refreshed once, after both sides are
                                // loaded, and statesDirty is cleared only on this path.
                                leaderboards.updateTotals(false);
                                leaderboards.refreshLayout();
                                leaderboards.statesDirty = false;
                            }
                        }
                        // statesLoaded and statesRequested are set after the lock is released;
                        // statesLoading and statesBusy are cleared on both outcomes.
                        leaderboards = game.leaderboards;
                        leaderboards.statesLoaded = true;
                        leaderboards.statesRequested = false;
                    } else {
                        leaderboards.statesLoaded = false;
                    }
                    leaderboards.statesLoading = false;
                    leaderboards.statesBusy = false;
                    break;
                }
                case 26:
                    if (status == 0) {
                        GameScreen leaderboards = game.leaderboards;
                        // scoresRequested is cleared on success before the lock is taken; on
                        // failure it is left as it was.
                        leaderboards.scoresRequested = false;
                        synchronized (leaderboards.lock) {
                            // The two buffers are reused for every lookup below; each lookup
                            // resets their lengths before appending.
                            StringBuffer keyBuffer = new StringBuffer(1024);
                            StringBuffer valueBuffer = new StringBuffer(1024);
                            // Whole seconds since the epoch, narrowed to int.
                            leaderboards.lastTimeSec = (int) (System.currentTimeMillis() / (long) 1000);
                            leaderboards.readParams(params);
                            if (RENRIRIO_Android_Main.game.leaderboards.saveVersion <= 75890688 && !RENRIRIO_Android_Main.game.leaderboards.isDisabled) {
                                keyBuffer.setLength(0);
                                keyBuffer.append("server_time");
                                valueBuffer.setLength(0);
                                RENRIRIO_Android_Main.game.getClass();
                                GameState.appendMapped(keyBuffer.toString(), params, valueBuffer);
                                RENRIRIO_Android_Main.game.getClass();
                                // server_time is kept only in this local and used below to compute
                                // elapsedTimes for each side.
                                int serverTime = GameState.parseIntOr(0, valueBuffer);
                                keyBuffer.setLength(0);
                                keyBuffer.append("daily_score_counter");
                                valueBuffer.setLength(0);
                                RENRIRIO_Android_Main.game.getClass();
                                GameState.appendMapped(keyBuffer.toString(), params, valueBuffer);
                                RENRIRIO_Android_Main.game.getClass();
                                leaderboards.dailyScore = GameState.parseIntOr(0, valueBuffer);
                                ResultsScreen resultsScreen = RENRIRIO_Android_Main.game.resultsScreen;
                                // nextKey is computed once before the loop, so both sides assign
                                // the same key when they record stickers.
                                int nextKey = resultsScreen.currentKey + 1;
                                resultsScreen.teamMode = FacebookConnectManager.isSessionReady();
                                for (int i = 0; i < 2; ++i) {
                                    // Side 0 uses 'D' and side 1 'W' in key names, giving keys
                                    // such as state_count_D1, state_score_W1 and time_D.
                                    char sideLetter = i == 0 ? 'D' : 'W';
                                    // used marks which state ids, minus one, the server listed for
                                    // this side, so the unlisted ones can fill the remaining order
                                    // slots.
                                    boolean[] used = new boolean[128];
                                    // Each state's flags and score are reset, and its order
                                    // defaults to 1 to stateCount; this default stays when the
                                    // server lists no states for the side.
                                    for (int j = 0; j < leaderboards.stateCount; ++j) {
                                        leaderboards.stateFlags[i][j] = 0;
                                        leaderboards.stateScores[i][j] = 0L;
                                        leaderboards.stateOrder[i][j] = j + 1;
                                        used[j] = false;
                                    }
                                    // The entry tables are cleared only on the second side, just
                                    // before loadEntries refills them in the same iteration.
                                    if (i == 1) {
                                        for (int j = 0; j < 128; ++j) {
                                            leaderboards.entryCounts[j] = 0;
                                            for (int k = 0; k < 5; ++k) {
                                                leaderboards.entryValues[j][k] = 0;
                                                leaderboards.entryData[j][k] = null;
                                                leaderboards.entryIds[j][k] = -1;
                                            }
                                        }
                                    }
                                    // The default index is stateCount; it is replaced by a 1-based
                                    // position if the current state appears in the server list.
                                    leaderboards.currentStateIndex[i] = leaderboards.stateCount;
                                    keyBuffer.setLength(0);
                                    keyBuffer.append("state_count_");
                                    keyBuffer.append(sideLetter);
                                    keyBuffer.append(1);
                                    valueBuffer.setLength(0);
                                    RENRIRIO_Android_Main.game.getClass();
                                    GameState.appendMapped(keyBuffer.toString(), params, valueBuffer);
                                    RENRIRIO_Android_Main.game.getClass();
                                    leaderboards.savedStateCounts[i] = GameState.parseIntOr(0, valueBuffer);
                                    if (leaderboards.savedStateCounts[i] > 0) {
                                        // A side with saved states sets its bit in availableMask,
                                        // bit 0 for D and bit 1 for W, so both sides give 3.
                                        leaderboards.availableMask |= 1 << i;
                                        keyBuffer.setLength(0);
                                        keyBuffer.append("state_score_");
                                        keyBuffer.append(sideLetter);
                                        keyBuffer.append(1);
                                        // The value under the key is split into parts that
                                        // appendMessagePart then reads by index.
                                        RENRIRIO_Android_Main.game.loadMessageParts(keyBuffer.toString(), params);
                                        int filled = 0;
                                        // parts come in pairs: state id, then its score
                                        for (int j = 0; j < leaderboards.savedStateCounts[i]; ++j) {
                                            valueBuffer.setLength(0);
                                            RENRIRIO_Android_Main.game.appendMessagePart(j * 2, valueBuffer);
                                            RENRIRIO_Android_Main.game.getClass();
                                            int stateId = GameState.parseIntOr(0, valueBuffer);
                                            // Ids above stateCount are skipped without using a
                                            // slot, so filled can end below savedStateCounts.
                                            if (stateId > leaderboards.stateCount) continue;
                                            leaderboards.stateOrder[i][filled] = stateId;
                                            valueBuffer.setLength(0);
                                            RENRIRIO_Android_Main.game.appendMessagePart(j * 2 + 1, valueBuffer);
                                            RENRIRIO_Android_Main.game.getClass();
                                            leaderboards.stateScores[i][filled] = GameState.parseLongOr(valueBuffer, 0L);
                                            if (leaderboards.stateOrder[i][filled] == RENRIRIO_Android_Main.game.currentState) {
                                                leaderboards.currentStateIndex[i] = filled + 1;
                                            }
                                            used[leaderboards.stateOrder[i][filled] - 1] = true;
                                            // The loop stops once every order slot is filled, even
                                            // if the server listed more states.
                                            if (++filled >= leaderboards.stateCount) break;
                                        }
                                        // fill the remaining slots with the states not listed by the server
                                        int next = 0;
                                        // Unlisted ids fill the rest in ascending order, for
                                        // example stateCount 4 with the server listing 3 then 1
                                        // gives order 3, 1, 2, 4.
                                        while (filled < leaderboards.stateCount) {
                                            while (next < leaderboards.stateCount && used[next]) {
                                                ++next;
                                            }
                                            if (next < leaderboards.stateCount) {
                                                leaderboards.stateOrder[i][filled] = ++next;
                                            }
                                            ++filled;
                                        }
                                    }
                                    if (i == 1) {
                                        // Entries are loaded only for the second side, after its
                                        // tables were cleared above.
                                        leaderboards.loadEntries(params, true);
                                    }
                                    keyBuffer.setLength(0);
                                    keyBuffer.append("time_");
                                    keyBuffer.append(sideLetter);
                                    valueBuffer.setLength(0);
                                    RENRIRIO_Android_Main.game.getClass();
                                    GameState.appendMapped(keyBuffer.toString(), params, valueBuffer);
                                    RENRIRIO_Android_Main.game.getClass();
                                    int savedTime = GameState.parseIntOr(0, valueBuffer);
                                    // A nonzero time marks the side available even when it has no
                                    // saved states.
                                    if (savedTime != 0) {
                                        leaderboards.availableMask |= 1 << i;
                                    }
                                    // For example serverTime 1000 and savedTime 400 give 600; a
                                    // missing time of 0 leaves elapsedTimes equal to serverTime.
                                    leaderboards.elapsedTimes[i] = serverTime - savedTime;
                                    leaderboards.loadStates(i, -1, params, true);
                                    leaderboards.loadSide(i, true, params);
                                    if (RENRIRIO_Android_Main.game.facebook.isSessionReady()) {
                                        // With a ready session every cell of this side is cleared
                                        // before its options are reloaded.
                                        for (int j = 0; j < 17; ++j) {
                                            leaderboards.clearCell(j, i);
                                        }
                                        leaderboards.loadSideOptions(i, -1, params, true);
                                        // A change is detected when the side has entries, a
                                        // nonzero time is present and it differs from the time
                                        // stored by the previous reply; if both sides change, side
                                        // 1 ends in periodIndex.
                                        if (leaderboards.sideCounts[i] > 0 && savedTime != 0 && savedTime != leaderboards.savedTimes[i]) {
                                            leaderboards.timeChanged = true;
                                            ResultsScreen results = RENRIRIO_Android_Main.game.resultsScreen;
                                            results.unusedFlag = true;
                                            results.periodIndex = i;
                                            keyBuffer.setLength(0);
                                            keyBuffer.append("sticker_count_");
                                            keyBuffer.append(sideLetter);
                                            valueBuffer.setLength(0);
                                            RENRIRIO_Android_Main.game.getClass();
                                            GameState.appendMapped(keyBuffer.toString(), params, valueBuffer);
                                            RENRIRIO_Android_Main.game.getClass();
                                            int stickerCount = GameState.parseIntOr(0, valueBuffer);
                                            keyBuffer.setLength(0);
                                            keyBuffer.append("sticker_earned_");
                                            keyBuffer.append(sideLetter);
                                            String stickerKey = keyBuffer.toString();
                                            // Earned stickers are recorded under the results lock,
                                            // and only ids that the stickers manager reports as
                                            // available are recorded.
                                            if (stickerCount > 0) {
                                                ResultsScreen stickerResults = RENRIRIO_Android_Main.game.resultsScreen;
                                                stickerResults.currentKey = nextKey;
                                                synchronized (stickerResults.lock) {
                                                    RENRIRIO_Android_Main.game.loadMessageParts(stickerKey, params);
                                                    for (int j = 0; j < stickerCount; ++j) {
                                                        valueBuffer.setLength(0);
                                                        RENRIRIO_Android_Main.game.appendMessagePart(j, valueBuffer);
                                                        RENRIRIO_Android_Main.game.getClass();
                                                        int stickerId = GameState.parseIntOr(0, valueBuffer);
                                                        if (RENRIRIO_Android_Main.game.stickers.isStickerAvailable(stickerId)) {
                                                            RENRIRIO_Android_Main.game.resultsScreen.recordEntry(stickerId, true);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else if (leaderboards.sideCounts[i] > 0 && savedTime != 0 && savedTime != leaderboards.savedTimes[i]) {
                                        ResultsScreen results = RENRIRIO_Android_Main.game.resultsScreen;
                                        results.unusedFlag = true;
                                        results.periodIndex = i;
                                        leaderboards.timeChanged = true;
                                    }
                                    // flipCount is reset whenever the time differs from the stored
                                    // one, then the new time is stored so the next reply compares
                                    // against it.
                                    if (leaderboards.savedTimes[i] != savedTime) {
                                        RENRIRIO_Android_Main.game.flipCount = 0;
                                    }
                                    leaderboards.savedTimes[i] = savedTime;
                                }
                                // States, totals and layout are updated once, after both sides are
                                // processed.
                                leaderboards.updateStates(true);
                                leaderboards.updateTotals(true);
                                leaderboards.refreshLayout();
                                // A pending show request is consumed: scores are shown if either
                                // side is available, otherwise an alert is shown when an activity
                                // exists.
                                if (leaderboards.showScoresRequested) {
                                    leaderboards.showScoresRequested = false;
                                    if (leaderboards.availableMask != 0) {
                                        leaderboards.showScores(-1, 0);
                                    } else {
                                        if (null != RENRIRIO_Android_Main.activeInstance) {
                                            RENRIRIO_Android_Main.showAlert("", "No previous scores available!", "Okay", 0, 0, null, 0, 0, null, 0);
                                        }
                                    }
                                }
                            }
                            // scoresReady is set whenever scores are awaited, even when the
                            // version or disabled check skipped the update above.
                            if (leaderboards.waitingForScores) {
                                leaderboards.scoresReady = true;
                            }
                        }
                    }
                    // reportPending is cleared on both outcomes.
                    game.leaderboards.reportPending = false;
                    break;
                case 27:
                    if (status == 0) {
                        RENRIRIO_Android_Main.game.syncManager.syncUserData(5);
                    }
                    break;
                case 31: {
                    GameState current = RENRIRIO_Android_Main.game;
                    SettingsScreen settingsScreen = current.settingsScreen;
                    // requestPending is cleared before the status check; on failure cases 31 and
                    // 32 both set dialog state 804.
                    settingsScreen.requestPending = false;
                    if (status == 0) {
                        // Success stores removeRequested as 1 and saves it through saveGlobal;
                        // case 32 stores 0 the same way.
                        current.removeRequested = 1;
                        current.saveGlobal();
                        settingsScreen.accountDialogState = 803;
                    } else {
                        settingsScreen.accountDialogState = 804;
                    }
                    break;
                }
                case 32: {
                    GameState current = RENRIRIO_Android_Main.game;
                    SettingsScreen settingsScreen = current.settingsScreen;
                    settingsScreen.requestPending = false;
                    if (status == 0) {
                        current.removeRequested = 0;
                        current.saveGlobal();
                        settingsScreen.accountDialogState = 807;
                    } else {
                        settingsScreen.accountDialogState = 804;
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        } else {
            switch (opcode) {
                case -1001: {
                    // Only this opcode uses payload; status and params are forwarded with it.
                    game.applyRemoteConfig(payload, status, params);
                    break;
                }
                case -901: {
                    game.applyMaintenance(status, params);
                    break;
                }
                case -701:
                case -702:
                case -703:
                case -704: {
                    // status, arg1 and the opcode itself are forwarded, so one handler serves all
                    // four error codes.
                    RENRIRIO_Android_Main.game.facebook.onPictureLoadError(status, arg1, opcode);
                    break;
                }
                case -601: {
                    // The json captured at construction is forwarded here with false.
                    game.loadState(status, json, false);
                    break;
                }
                case -501: {
                    if (status != 0) break;
                    // Pending work is flushed only on success.
                    game.flushPending();
                    break;
                }
                case -401: {
                    LocalSaveData localSaveData;
                    localSaveData = RENRIRIO_Android_Main.game.counters;
                    if (status != 0) break;
                    // On success this repeats the two steps that successful positive opcodes and
                    // cases such as 7 perform: sync the counters, then apply server state.
                    localSaveData.syncFromServer(params);
                    GameSyncManager gameSyncManager = RENRIRIO_Android_Main.game.syncManager;
                    gameSyncManager.applyServerState(params);
                    break;
                }
                case -302: {
                    // No action is taken for this opcode.
                    break;
                }
                case -101: {
                    MoveHistory musicPlayer2 = RENRIRIO_Android_Main.game.musicPlayer2;
                    musicPlayer2.getClass();
                    StringBuffer valueBuffer = new StringBuffer(Short.MAX_VALUE);
                    StringBuffer keyBuffer = new StringBuffer(1024);
                    if (status != 0) break;
                    int friendCount;
                    // The friend count is read under friendsLock; with no ready session it is 0.
                    if (RENRIRIO_Android_Main.game.facebook.isSessionReady()) {
                        FacebookConnectManager facebookConnectManager = RENRIRIO_Android_Main.game.facebook;
                        synchronized (FacebookConnectManager.friendsLock) {
                            friendCount = facebookConnectManager.friendCount;
                        }
                    } else {
                        friendCount = 0;
                    }
                    musicPlayer2.head = friendCount;
                    // The array has length at least 1, and each index below head starts as
                    // unmatched.
                    boolean[] matched = new boolean[friendCount > 0 ? friendCount : 1];
                    for (int i = 0; i < musicPlayer2.head; ++i) {
                        matched[i] = false;
                    }
                    keyBuffer.setLength(0);
                    RENRIRIO_Android_Main.game.getClass();
                    // If fd_count cannot be read, the handler stops with head already updated and
                    // size, times and items unchanged.
                    if (!GameState.appendMapped("fd_count", params, keyBuffer)) break;
                    RENRIRIO_Android_Main.game.getClass();
                    int count = GameState.parseIntOr(0, keyBuffer);
                    musicPlayer2.size = 0;
                    if (count > 0) {
                        // times is reallocated only for a positive count, so a count of 0 keeps
                        // the previous array with size 0.
                        musicPlayer2.times = new int[count];
                    }
                    for (int i = 0; i < count; ++i) {
                        keyBuffer.setLength(0);
                        valueBuffer.setLength(0);
                        keyBuffer.append("fd_net");
                        keyBuffer.append(i);
                        RENRIRIO_Android_Main.game.getClass();
                        GameState.appendMapped(keyBuffer.toString(), params, valueBuffer);
                        String network = valueBuffer.toString();
                        keyBuffer.setLength(0);
                        valueBuffer.setLength(0);
                        keyBuffer.append("fd_id");
                        keyBuffer.append(i);
                        RENRIRIO_Android_Main.game.getClass();
                        GameState.appendMapped(keyBuffer.toString(), params, valueBuffer);
                        String friendId = valueBuffer.toString();
                        // Only entries whose network equals "FB" under this comparator are
                        // matched; all others are skipped.
                        if (Objects.compare(network, "FB", new StringComparator(22)) != 0) continue;
                        // Each server entry is matched to the first local friend with the same id;
                        // the local index goes into times and is marked, so size never exceeds
                        // count.
                        for (int j = 0; j < friendCount; ++j) {
                            String candidateId = RENRIRIO_Android_Main.game.facebook.getFriendId(j);
                            if (Objects.compare(candidateId, friendId, new StringComparator(22)) != 0) { continue; }
                            ((int[]) musicPlayer2.times)[musicPlayer2.size] = j;
                            musicPlayer2.size = musicPlayer2.size + 1;
                            matched[j] = true;
                            break;
                        }
                    }
                    // When every friend matched, items (the unmatched list) is not reallocated and keeps its
                    // previous array.
                    int unmatchedCount = musicPlayer2.head - musicPlayer2.size;
                    if (unmatchedCount <= 0) break;
                    // For example head 5 with friends 0 and 3 matched gives items 1, 2, 4.
                    musicPlayer2.items = new int[unmatchedCount];
                    int index = 0;
                    for (int k = 0; k < musicPlayer2.head; ++k) {
                        if (matched[k]) continue;
                        ((int[]) musicPlayer2.items)[index] = k;
                        index++;
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }
}
