package unnamed;

import android.os.SystemClock;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * The leaderboards and teams (game.leaderboards = game.gameScreen). Boards exist for 17 periods
 * (0 Daily 3, 1..16 the game types) on two sides (0 = 'D' today, 1 = 'W' this week); the tabs are
 * 0 World, 1 Friends (needs a Facebook session), 2 Daily, 3 Team, 4 Previous week. The game server
 * fills it through CommandRunnable: op 23 board parameters and team config, op 24 the extras
 * (rewards), op 25 the team states of the pick, op 26 the scores, op 3 the player's report.
 * Requests go out from tick()/applyPending() while something is wanted and nothing is in flight.
 * Reply keys are name + side letter + number ("rank_D3"); parts lists come through
 * GameState.loadMessageParts. As a screen: Back (2 or 70000) returns to backScreen; 70010 + tab
 * picks a tab; 70020/70021 step the period.
 */
public final class GameScreen extends BaseScreen {
    /**
     * Sizes the period dimension of every per-side array; handleCommand wraps boardPeriod modulo
     * it, and the queries return 0 for periods outside 0..16.
     */
    public static final int PERIODS = 17;
    /**
     * Caps the friend entries kept per board: loadSideOptions stops after ten triples and
     * clearCell wipes exactly ten slots.
     */
    public static final int ENTRIES = 10;

    public final Object lock = new Object();
    // request state per reply op: *Requested = wanted, *Busy = in flight
    public boolean paramsRequested = true, paramsLoading, paramsBusy, paramsQueued;
    /**
     * extrasRequested starts true, but op 24 only goes out while paramsBusy is false, so extras
     * wait behind op 23. applyParamsLoaded clears it once the rewards are read.
     */
    public boolean extrasRequested = true, extrasLoaded, extrasBusy, pendingLoad;
    /**
     * statesDirty is set by reload, resetDelay, applyParams, setTeam on a change, and selectTab on
     * tabs 1 and 3. Either it or statesRequested makes applyPending send op 25, which also needs a
     * ready Facebook session.
     */
    public boolean statesRequested, statesLoaded, statesLoading, statesBusy, statesDirty;
    /**
     * reportPending gates requestRefresh: once it is set, no further op 26 goes out from there.
     * updateTotals clears scoresRequested only when it handles a scores reply.
     */
    public boolean scoresRequested, reportPending, reportReceived, showScoresRequested, waitingForScores, scoresReady;
    /**
     * enabled and remainingSeconds are written both by applyParams and by applyConfig from the
     * same "timed" and "time_left" keys.
     */
    public boolean timeChanged, configured, enabled, ready, active, locked, scoreReady, hasReward, connected;
    public boolean autoOpen, updateRequired, isDisabled, scrollReset, scrolling, dragging, flinging;
    /**
     * refreshTime is wall-clock seconds of the last op 26 send. update and selectTab refresh again
     * once 180 seconds have passed, and resetDelay sets it to 0 so the next check passes at once.
     */
    public int saveVersion, requiredVersion, versionCode, lastTimeSec, refreshTime, dailyScore, remainingSeconds, gsEmuFlags;
    /**
     * pickIndex is sent as the pick parameter of every op 25 request.
     */
    public int pickIndex, availableMask, dailyRank, allTimeRank, animFrame, lastTapTime;
    /**
     * -1 means no row, column or item is hovered or pressed.
     */
    public int hoverRow = -1, hoverColumn = -1, hoverItem = -1, pressedRow = -1, pressedColumn = -1;
    /**
     * selectTab keeps selectedTab within 0..4. boardPeriod is stepped by commands 70020/70021 and
     * clamped again in draw before it indexes anything.
     */
    public int boardType, boardPeriod, playerScore, selectedTab, scrollX, scrollY, teamCount;
    /**
     * One scroll offset per side, zeroed whenever selectTab resets.
     */
    public int[] scrollOffsets = new int[2];
    /**
     * On Back, backScreen is used first, then nextScreen, then the game's home screen.
     */
    public BaseScreen backScreen, nextScreen, subScreen;

    // player's own results per side and period
    public int[][] scores = new int[2][PERIODS];
    /**
     * placeScores, globalScores and friendScores are filled by loadSide from the place_, score_
     * and friend_score_ keys; scores holds the rank_ keys and is what draw shows as the player's
     * rank.
     */
    public int[][] placeScores = new int[2][PERIODS];
    public int[][] globalScores = new int[2][PERIODS];
    public short[][] friendScores = new short[2][PERIODS];
    /**
     * Filled by parseReport. getRank reads only side 1 of it, as the world place.
     */
    public int[][] rankTable = new int[2][PERIODS];
    /**
     * Friends per cell. loadSideOptions sets it to the entry count, and updateTotals sums it per
     * side.
     */
    public int[][] cellCounts = new int[2][PERIODS];
    public int[][] cellValues = new int[2][PERIODS];
    /**
     * sideCounts is first the number of periods with a positive rank (loadSide), then raised by
     * updateTotals to the cell total if that is larger.
     */
    public int[] elapsedTimes = new int[2], savedTimes = new int[2], sideCounts = new int[2];
    /**
     * Last week's rank per side from op 24, shown on tab 4.
     */
    public int[] lastWeekRanks = new int[2];
    // friends on each board
    public int[][] friendCounts = new int[2][PERIODS];
    /**
     * The number of friend pictures to show per board: the friend count capped at three.
     */
    public int[][] friendAvatars = new int[2][PERIODS];
    public String[][][] entryNames = new String[2][PERIODS][ENTRIES];
    /**
     * A sticker id of -1 means none; the constructor and clearCell put -1 in every slot.
     */
    public int[][][] stickerIds = new int[2][PERIODS][ENTRIES];
    public int[][][] entryScores = new int[2][PERIODS][ENTRIES];
    // teams (states): standings per side, and the top five players of each team
    public int stateCount;
    /**
     * 128 slots per side match the clamp applyParams puts on stateCount.
     */
    public int[][] stateFlags = new int[2][128];
    /**
     * Index i is a standing position. stateOrder[side][i] holds the 1-based team at that position
     * and stateScores its score, which updateStates copies into teamScores by team.
     */
    public long[][] stateScores = new long[2][128];
    public int[][] stateOrder = new int[2][128];
    public int[] currentStateIndex = new int[2];
    public int[] savedStateCounts = new int[2];
    /**
     * Per team (0-based): entryCounts is how many of the five slots loadEntries filled, entryData
     * the names, entryValues the scores and entryIds the 1-based team id.
     */
    public int[] entryCounts = new int[128];
    public int[][] entryValues = new int[128][5];
    public Object[][] entryData = new Object[128][5];
    public int[][] entryIds = new int[128][5];
    public int[][] teamScores = new int[2][128];
    /**
     * Players per team and side from op 25; teams missing from the reply are set to 0 rather than
     * kept.
     */
    public int[][] pileCounts = new int[2][128];
    public int[] teamRanks = new int[2];
    /**
     * The parsed team config. Its TeamNames array supplies teamCount and the names shown on the
     * Team tab; it becomes null when the string fails to parse.
     */
    public JSONObject teamConfig;
    // leaderboard rewards waiting to be collected (popup 9)
    public int rewardCount;
    /**
     * Up to eight rewards, in reply order.
     */
    public int[] rewardCoins = new int[8], rewardRanks = new int[8];

    public TiledBitmapTexture flagStroke;
    /**
     * An empty array means the art is not loaded. getFlagIndex and badgeIndexFor load it on first
     * use, and unloadImages empties the arrays again.
     */
    public TiledBitmapTexture[] flags = new TiledBitmapTexture[0];
    public TiledBitmapTexture[] badgeImages = new TiledBitmapTexture[0];
    /**
     * Null until first drawn; drawMascot creates them lazily and unloadImages clears them.
     */
    public FrameState leftMascot, rightMascot;

    /**
     * Only the sticker ids need setting: the int default 0 would otherwise be read as a sticker.
     */
    public GameScreen() {
        for (int s = 0; s < 2; s++) {
            for (int p = 0; p < PERIODS; p++) {
                for (int e = 0; e < ENTRIES; e++) {
                    stickerIds[s][p][e] = -1;
                }
            }
        }
    }

    // ---- numbers ----

    /** n with thousands separators: 1234567 gives "1,234,567". */
    public static void appendNumber(StringBuffer sb, int n) {
        // The sign is written first and the digits come from the magnitude.
        if (n < 0) {
            sb.append('-');
            n = -n;
        }
        String digits = Integer.toString(n);
        for (int i = 0; i < digits.length(); i++) {
            // A comma goes before each digit that has a multiple of three digits after it. For
            // 1234567 (seven digits) that is i = 1 (six remain) and i = 4 (three remain), giving
            // "1,234,567".
            if (i > 0 && (digits.length() - i) % 3 == 0) {
                sb.append(',');
            }
            sb.append(digits.charAt(i));
        }
    }

    public static void appendScore(StringBuffer sb, int score) {
        appendNumber(sb, score);
    }

    /** m:ss, or h:mm:ss from an hour on; padMinutes gives two minute digits below an hour. */
    public static void appendTime(int seconds, StringBuffer sb, boolean padMinutes) {
        // Negative durations print as 0:00.
        if (seconds < 0) {
            seconds = 0;
        }
        // Example: 3725 seconds gives h 1, m 2, s 5, printed "1:02:05". 125 seconds gives "2:05",
        // or "02:05" with padMinutes.
        int h = seconds / 3600;
        int m = seconds / 60 % 60;
        int s = seconds % 60;
        if (h > 0) {
            sb.append(h).append(':');
        }
        // Minutes get a leading zero only when an hour part precedes them or padMinutes asks for
        // it; seconds always get two digits.
        if ((h > 0 || padMinutes) && m < 10) {
            sb.append('0');
        }
        sb.append(m).append(':');
        if (s < 10) {
            sb.append('0');
        }
        sb.append(s);
    }

    // ---- server requests ----

    public static int nowSeconds() {
        // Wall-clock seconds since the Unix epoch, narrowed to int. refreshTime is compared
        // against this value.
        return (int) (System.currentTimeMillis() / 1000L);
    }

    public final void send(int op, String query) {
        // All of this screen's requests use this path, with op passed as both of the first two
        // arguments.
        RENRIRIO_Android_Main.game.syncManager.sendRequest(op, op, query);
    }

    /** Asks for the scores again (op 26) unless a request is in flight. */
    public final void requestRefresh() {
        // Nothing is sent while a report is pending or while networkState reports 0.
        if (reportPending || ConnectivityCheck.networkState() == 0) {
            return;
        }
        reportPending = true;
        scoresRequested = true;
        // The stamp is taken at send time, so the 180-second window counts from the request rather
        // than the reply.
        refreshTime = nowSeconds();
        send(26, "&cmd=get_leaderboard_scores&game_type=" + RENRIRIO_Android_Main.game.scoreGameType);
    }

    /** Sends what is wanted and not in flight: parameters, extras, team states. */
    public final void applyPending() {
        GameState game = RENRIRIO_Android_Main.game;
        // Offline or maintenance mode suppresses all three requests.
        if (ConnectivityCheck.networkState() == 0 || game.maintenance) {
            return;
        }
        // The else-if chain sends at most one request per call, in the order params, extras, team
        // states. The first tick after launch therefore sends op 23 only.
        if (paramsRequested && !paramsBusy) {
            paramsBusy = true;
            paramsLoading = true;
            send(23, "&cmd=get_leaderboard_params");
        } else if (extrasRequested && !extrasBusy && !paramsBusy) {
            extrasBusy = true;
            pendingLoad = true;
            send(24, "&cmd=get_leaderboard_extras");
        } else if ((statesRequested || statesDirty) && !statesBusy && FacebookConnectManager.isSessionReady()) {
            statesBusy = true;
            statesLoading = true;
            send(25, "&cmd=get_team_states&pick=" + pickIndex);
        }
    }

    /** Per-frame step from the home screen. */
    public final void tick() {
        // Running this every frame adds no duplicates, because each branch of applyPending checks
        // its busy flag first.
        applyPending();
    }

    /** Start of the app: everything is asked for again. */
    public final void reload() {
        // Marks all three kinds wanted; applyPending still sends only the first that is eligible.
        paramsRequested = true;
        extrasRequested = true;
        statesDirty = true;
        applyPending();
    }

    /** The app came back: scores older than three minutes are refreshed. */
    public final void update() {
        // Three minutes, the same threshold selectTab uses.
        if (nowSeconds() - refreshTime >= 180) {
            requestRefresh();
        }
    }

    /** A finished deal was saved: the next refresh may go out at once. */
    public final void resetDelay() {
        // With refreshTime at 0, the next difference against nowSeconds is far above 180, so the
        // next update or tab change refreshes.
        refreshTime = 0;
        statesDirty = true;
    }

    // ---- replies ----

    public static int intValue(String key, Map params, int fallback) {
        // The fallback is returned when the key is absent and is also handed to parseIntOr for a
        // value it cannot parse. Callers pass the field's current value, so a missing key changes
        // nothing.
        StringBuffer value = new StringBuffer();
        if (!GameState.appendMapped(key, params, value)) {
            return fallback;
        }
        return GameState.parseIntOr(fallback, value);
    }

    public static String stringValue(String key, Map params) {
        StringBuffer value = new StringBuffer();
        // Returns null for a missing key, which applyParams uses to keep the old team config.
        return GameState.appendMapped(key, params, value) ? value.toString() : null;
    }

    /** Version gate of every board reply. */
    public final void readParams(Map params) {
        // The required version is read with its old value as the fallback and copied into three
        // fields.
        saveVersion = intValue("required_version", params, saveVersion);
        requiredVersion = saveVersion;
        versionCode = saveVersion;
        isDisabled = intValue("disabled", params, 0) != 0;
        locked = isDisabled;
        // An update is required when the server's required version exceeds this fixed build
        // constant.
        updateRequired = saveVersion > 75890688;
    }

    /** op 23: board parameters and the team config. */
    public final void applyParams(Map params) {
        readParams(params);
        // The clamp keeps every loop over stateCount inside the 128-slot team arrays.
        stateCount = Math.min(128, intValue("state_count", params, stateCount));
        enabled = intValue("timed", params, enabled ? 1 : 0) != 0;
        remainingSeconds = intValue("time_left", params, remainingSeconds);
        String config = stringValue("team_config", params);
        // With no team_config key, the previous config stays. A parse error inside the try sets
        // teamConfig to null.
        if (config != null) {
            try {
                teamConfig = new JSONObject(config);
                JSONArray names = teamConfig.optJSONArray("TeamNames");
                // A config without TeamNames gives zero teams.
                teamCount = names == null ? 0 : names.length();
                // the team list Settings "Change Team" (18018) waits for
                RENRIRIO_Android_Main.game.teams.teamList = names;
            } catch (Exception e) {
                teamConfig = null;
            }
        }
        // New parameters may change the team count, so the team states are marked for another op
        // 25.
        ready = true;
        statesDirty = true;
    }

    /** op 24: rewards earned on last week's boards. */
    public final void applyParamsLoaded(Map params) {
        readParams(params);
        // At most eight rewards are read, keys reward_coins_0 to reward_coins_7 and the matching
        // reward_rank_ keys.
        int count = Math.min(8, intValue("reward_count", params, 0));
        for (int i = 0; i < count; i++) {
            rewardCoins[i] = intValue("reward_coins_" + i, params, 0);
            rewardRanks[i] = intValue("reward_rank_" + i, params, 0);
        }
        rewardCount = count;
        lastWeekRanks[0] = intValue("last_rank_D", params, lastWeekRanks[0]);
        lastWeekRanks[1] = intValue("last_rank_W", params, lastWeekRanks[1]);
        // The reward popup is queued only when the first reward pays coins; later rewards alone do
        // not queue it.
        if (count > 0 && rewardCoins[0] > 0) {
            hasReward = true;
            RENRIRIO_Android_Main.game.popup.pendingIndex = 0;
        }
        // Clearing this stops applyPending from asking for op 24 again.
        extrasRequested = false;
    }

    /** op 3: the player's report: today's and all-time ranks. */
    public final void parseReport(Map params) {
        dailyRank = intValue("daily_rank", params, dailyRank);
        allTimeRank = intValue("alltime_rank", params, allTimeRank);
        // Two keys per period, for example rank_D3 and rank_W3 for period 3.
        for (int p = 0; p < PERIODS; p++) {
            rankTable[0][p] = intValue("rank_D" + p, params, rankTable[0][p]);
            rankTable[1][p] = intValue("rank_W" + p, params, rankTable[1][p]);
        }
    }

    /** The team the server has for the player (1-based, 0 none). */
    public final void setTeam(int team) {
        GameState game = RENRIRIO_Android_Main.game;
        // Only a change of team marks the states dirty.
        if (team != game.teamId) {
            game.teamId = team;
            statesDirty = true;
        }
        // The teams feature counts as ready once either the config named teams or the player has a
        // team.
        game.teams.ready = teamCount > 0 || team > 0;
    }

    /** Sticker config reply: the timed-goal settings. */
    public final void applyConfig(Map params) {
        enabled = intValue("timed", params, enabled ? 1 : 0) != 0;
        remainingSeconds = intValue("time_left", params, remainingSeconds);
    }

    /** op 25: how many players each team has per side. */
    public final void loadCounts(Map params) {
        for (int side = 0; side < 2; side++) {
            char letter = side == 0 ? 'D' : 'W';
            for (int t = 0; t < stateCount; t++) {
                // Team keys are 1-based: t = 0 reads team_count_D1. A missing key gives 0, not the
                // old count.
                pileCounts[side][t] = intValue("team_count_" + letter + (t + 1), params, 0);
            }
        }
    }

    /** Team scores of one side; cell (1-based, -1 all) narrows it to one period. */
    public final void loadStates(int side, int cell, Map params, boolean scoresReply) {
        char letter = side == 0 ? 'D' : 'W';
        for (int t = 0; t < stateCount; t++) {
            // Example: side 1, t = 2, cell 4 gives "team_score_W3_4"; with cell -1 it gives
            // "team_score_W3".
            String key = "team_score_" + letter + (t + 1) + (cell > 0 ? "_" + cell : "");
            teamScores[side][t] = intValue(key, params, teamScores[side][t]);
        }
        teamRanks[side] = intValue("team_rank_" + letter, params, teamRanks[side]);
    }

    /** The player's own place, score and board size on each period of a side. */
    public final void loadSide(int side, boolean scoresReply, Map params) {
        char letter = side == 0 ? 'D' : 'W';
        int count = 0;
        for (int p = 0; p < PERIODS; p++) {
            scores[side][p] = intValue("rank_" + letter + p, params, scores[side][p]);
            placeScores[side][p] = intValue("place_" + letter + p, params, placeScores[side][p]);
            globalScores[side][p] = intValue("score_" + letter + p, params, globalScores[side][p]);
            friendScores[side][p] = (short) intValue("friend_score_" + letter + p, params, friendScores[side][p]);
            // Only periods where the player holds a positive rank are counted.
            if (scores[side][p] > 0) {
                count++;
            }
        }
        // Overwrites the side's count; updateTotals later raises it to the cell total if that is
        // larger.
        sideCounts[side] = count;
    }

    /** The cell the player picked gets its own count. */
    public final void loadExtra(int side, int cell, Map params) {
        char letter = side == 0 ? 'D' : 'W';
        // cell is 1-based here, so it must be 1..17; 0 would index -1.
        cellCounts[side][cell - 1] = intValue("cell_count_" + letter + cell, params, cellCounts[side][cell - 1]);
    }

    /** Friends on each board of a side: "friends_D3" lists name, sticker, score triples. */
    public final void loadSideOptions(int side, int cell, Map params, boolean scoresReply) {
        GameState game = RENRIRIO_Android_Main.game;
        char letter = side == 0 ? 'D' : 'W';
        for (int p = 0; p < PERIODS; p++) {
            // A positive cell limits the loop to its period, cell - 1; -1 visits all 17.
            if (cell > 0 && p != cell - 1) {
                continue;
            }
            // A board missing from the reply is skipped and keeps its previous friends.
            if (!game.loadMessageParts("friends_" + letter + p, params)) {
                continue;
            }
            int n = 0;
            StringBuffer part = new StringBuffer();
            // Entry n sits at parts 3n, 3n + 1 and 3n + 2, and an empty name ends the list.
            // Example: two friends give six parts, part 6 is empty, so n ends at 2.
            while (n < ENTRIES) {
                part.setLength(0);
                game.appendMessagePart(n * 3, part);
                if (part.length() == 0) {
                    break;
                }
                entryNames[side][p][n] = part.toString();
                part.setLength(0);
                game.appendMessagePart(n * 3 + 1, part);
                // An unreadable sticker becomes -1 (none) and an unreadable score becomes 0.
                stickerIds[side][p][n] = GameState.parseIntOr(-1, part);
                part.setLength(0);
                game.appendMessagePart(n * 3 + 2, part);
                entryScores[side][p][n] = GameState.parseIntOr(0, part);
                n++;
            }
            // Slots from n upward keep older entries, but every reader stops at friendCounts.
            friendCounts[side][p] = n;
            cellCounts[side][p] = n;
            friendAvatars[side][p] = Math.min(n, 3);
        }
    }

    /**
     * Unlike loadExtra, cell is the 0-based period here, and it comes before side.
     */
    public final void clearCell(int cell, int side) {
        friendCounts[side][cell] = 0;
        friendAvatars[side][cell] = 0;
        for (int e = 0; e < ENTRIES; e++) {
            entryNames[side][cell][e] = null;
            stickerIds[side][cell][e] = -1;
            entryScores[side][cell][e] = 0;
        }
    }

    /** The player's picked cell counts them in. */
    public final void markCell(int cell, int side) {
        // Raises the count to 1 only when it is zero or negative.
        if (cellCounts[side][cell] <= 0) {
            cellCounts[side][cell] = 1;
        }
    }

    /** A cell's value: the best friend score on it. */
    public final int computeCellValue(int side, int cell) {
        int best = 0;
        // Looks only at the first friendCounts entries, so an empty board is worth 0.
        for (int e = 0; e < friendCounts[side][cell]; e++) {
            best = Math.max(best, entryScores[side][cell][e]);
        }
        return best;
    }

    /** Top five players of each team: "team_top_<t>" lists name, score pairs. */
    public final void loadEntries(Map params, boolean scoresReply) {
        GameState game = RENRIRIO_Android_Main.game;
        StringBuffer part = new StringBuffer();
        for (int t = 0; t < stateCount; t++) {
            if (!game.loadMessageParts("team_top_" + (t + 1), params)) {
                continue;
            }
            int n = 0;
            // Team entries are name, score pairs at parts 2n and 2n + 1, at most five per team; an
            // empty name stops early.
            for (; n < 5; n++) {
                part.setLength(0);
                game.appendMessagePart(n * 2, part);
                if (part.length() == 0) {
                    break;
                }
                entryData[t][n] = part.toString();
                // The stored id is the 1-based team number.
                entryIds[t][n] = t + 1;
                part.setLength(0);
                game.appendMessagePart(n * 2 + 1, part);
                entryValues[t][n] = GameState.parseIntOr(0, part);
            }
            entryCounts[t] = n;
        }
    }

    /** Team standings as teamScores (rounded) and the player's team rank from the order. */
    public final void updateStates(boolean scoresReply) {
        int team = RENRIRIO_Android_Main.game.teamId;
        for (int side = 0; side < 2; side++) {
            for (int i = 0; i < stateCount; i++) {
                // stateOrder is 1-based, so 0 gives t = -1 and that position copies no score.
                int t = stateOrder[side][i] - 1;
                if (t >= 0 && t < 128 && stateScores[side][i] != 0) {
                    // Zero scores leave the team's old value. Larger ones are clamped to
                    // Integer.MAX_VALUE before the int cast.
                    teamScores[side][t] = (int) Math.min(Integer.MAX_VALUE, stateScores[side][i]);
                }
                // The player's team rank is its 1-based position in the standing order.
                if (t + 1 == team) {
                    teamRanks[side] = i + 1;
                }
            }
        }
    }

    /** Board totals: the player's best place per side and whether anything is shown. */
    public final void updateTotals(boolean scoresReply) {
        for (int side = 0; side < 2; side++) {
            int total = 0;
            for (int p = 0; p < PERIODS; p++) {
                // Sums the friends over all 17 periods of the side.
                total += cellCounts[side][p];
            }
            sideCounts[side] = Math.max(sideCounts[side], total);
        }
        scoreReady = true;
        // Only a scores reply clears the wanted flag; other callers just mark the totals ready.
        if (scoresReply) {
            scoresRequested = false;
        }
    }

    public final void refreshLayout() {
        scrollReset = true;
    }

    /** Shows the previous week's boards (from the HUD scores button): tab 4. */
    public final void showScores(int tab, int period) {
        boardPeriod = period;
        // A negative tab means tab 4, the previous week.
        open(tab < 0 ? 4 : tab);
    }

    // ---- queries used by the other screens ----

    public final int getBestScore(int side, boolean friends) {
        // The board period is the game's current score game type; anything outside 0..16 scores 0.
        int period = RENRIRIO_Android_Main.game.scoreGameType;
        if (period < 0 || period >= PERIODS) {
            return 0;
        }
        int score = friends ? friendScores[side][period] : globalScores[side][period];
        // Negative stored scores are reported as 0.
        return score < 0 ? 0 : score;
    }

    /** The place score would take on board side (0 friends, 1 world) of period: 1 + better entries. */
    public final int getRank(int side, int period, int score) {
        if (period < 0 || period >= PERIODS) {
            return 0;
        }
        int rank = 1;
        // Friends board: the place is one plus the friends strictly above the score, so ties do
        // not push it down. With friends on 900, 500 and 300, a score of 500 gets place 2.
        if (side == 0) {
            for (int e = 0; e < friendCounts[0][period]; e++) {
                if (entryScores[0][period][e] > score) {
                    rank++;
                }
            }
            return rank;
        }
        // World board: the stored place, one lower when the stored best beats the score. Place 12,
        // best 8000 and score 7000 give 13; a place of 0 gives 1.
        int place = rankTable[1][period];
        return place > 0 && globalScores[1][period] > score ? place + 1 : Math.max(1, place);
    }

    /** Colours of the board art: palette row (0 text, 1 title, 2 friends) and entry. */
    public final int getColor(int row, int entry, boolean light) {
        int[][] palette = {
                {16777215, 16115065, 9156235, 2826530, 16538125, 16777215},
                {16115065, 16777215, 2826530, 9156235, 11272455, 16115065},
                {9156235, 16777215, 16115065, 2826530, 7281669, 9156235}};
        // An out-of-range row uses row 0, and entry wraps modulo the six colours of a row.
        int[] colors = palette[row < 0 || row > 2 ? 0 : row];
        int color = colors[entry % colors.length];
        // The dark variant is the palette colour passed through GameState.blendColor.
        return light ? color : GameState.blendColor(color, 0, 1, 2);
    }

    public final int getBadgeTint(int row, int entry, boolean light) {
        return getColor(row, entry, light);
    }

    /** Badge image for a team badge id; loads the badges on first use. */
    public final int badgeIndexFor(int badge) {
        // All three badge slots load the same icon file.
        if (badgeImages.length == 0) {
            badgeImages = new TiledBitmapTexture[3];
            for (int i = 0; i < 3; i++) {
                badgeImages[i] = new TiledBitmapTexture();
                badgeImages[i].load("/m2_congrats_lb_leaderboard_icon.png");
            }
        }
        // Negative badge ids map to 0; others wrap modulo three.
        return badge < 0 ? 0 : badge % badgeImages.length;
    }

    /** The flag of a team (1-based); flags load on first use. */
    public final int getFlagIndex(int team) {
        // At least one flag is kept so the modulo below never divides by zero. The array is
        // rebuilt whenever the team count changes.
        int count = Math.max(teamCount, 1);
        if (flags.length != count) {
            flags = new TiledBitmapTexture[count];
            for (int i = 0; i < count; i++) {
                flags[i] = new TiledBitmapTexture();
                // the tree holds no team flag art: the flag outline stands in for a missing flag
                String name = "/menu__flag_" + (i + 1) + ".png";
                flags[i].load(TiledBitmapTexture.hasImageFile(name) ? name : "/menu__flag_stroke_color.png");
            }
        }
        // Teams are 1-based and wrap over the loaded flags: team 5 with four teams gets flag 0;
        // team 0 or below gets flag 0.
        return team <= 0 ? 0 : (team - 1) % count;
    }

    public final void drawRankBadge(int x, int y, int w, int h, int rank, int fill, int textColor, int id) {
        GameState game = RENRIRIO_Android_Main.game;
        // A negative id is drawn with id 0 and its enabled flag off.
        game.drawButton(null, id < 0 ? 0 : id, 50, x, y, w, h, 0, 0, 0, id >= 0, fill);
        GameState.fillLayer(0, textColor);
        // The rank text fills the middle two thirds of the badge's height.
        game.drawScaledText("#" + rank, x, y + h / 6, w, h * 2 / 3, 1);
    }

    public final void drawProgressBar(int x, int y, int w, int h, int progress, int back, int fill, int timeMs) {
        GameState game = RENRIRIO_Android_Main.game;
        int savedColor = game.fillColor;
        game.fillColor = back;
        game.drawRect(x, y, w, h);
        // Progress is clamped to 0..100. A timeMs in 0..999 grows the bar over one second:
        // progress 80 at 500 ms draws 40.
        int shown = progress < 0 ? 0 : progress > 100 ? 100 : progress;
        if (timeMs >= 0 && timeMs < 1000) {
            shown = shown * timeMs / 1000;
        }
        game.fillColor = fill;
        game.drawRect(x, y, w * shown / 100, h);
        // Restores the game's fill colour so callers' later drawing is not recoloured.
        game.fillColor = savedColor;
    }

    public final void drawConnectButton(int x, int y, int w, int h, int id) {
        RENRIRIO_Android_Main.game.drawButton("Connect", id, 50, x, y, w, h, 0, 0, 0, true, 3889560);
    }

    /** Up to count friend pictures of the current board in a row from (x, y), each size wide. */
    public final void drawFriendAvatars(int x, int y, int w, int count, int side, int scale) {
        GameState game = RENRIRIO_Android_Main.game;
        int period = game.scoreGameType;
        if (count <= 0 || period < 0 || period >= PERIODS) {
            return;
        }
        // Each picture gets an equal slot of w / count, drawn at scale / 16384 of it and centred.
        // Example: w 300, count 3, scale 8192 gives 100-pixel slots with 50-pixel pictures offset
        // 25.
        int size = w / Math.max(count, 1);
        int drawn = (int) ((long) size * scale >> 14);
        for (int i = 0; i < count; i++) {
            String name = entryNames[side][period][i];
            int index = name == null ? -1 : game.facebook.findFriendIndex(name);
            int cx = x + i * size + (size - drawn) / 2;
            // A name not among the friends, or a picture that fails to draw, falls back to the
            // default picture.
            if (index < 0 || !game.facebook.drawFriendByType(cx, y, false, drawn, drawn, 1, index)) {
                game.facebook.drawDefaultPicture(cx, y, drawn, drawn);
            }
        }
    }

    public final void drawLeftMascot(int x, int y, int size, boolean pulse) {
        leftMascot = drawMascot(leftMascot, "mascot_left", x, y, size, pulse);
    }

    public final void drawRightMascot(int x, int y, int size, boolean pulse) {
        rightMascot = drawMascot(rightMascot, "mascot_right", x, y, size, pulse);
    }

    public final FrameState drawMascot(FrameState sprite, String name, int x, int y, int size, boolean pulse) {
        SpriteAnimator anim = RENRIRIO_Android_Main.game.animPlayer;
        // The first draw loads the mascot sheet into slot 16 and starts the sprite on its idle
        // animation.
        if (sprite == null) {
            anim.loadSheet(16, 0, "/leaderboard_mascots.anm");
            sprite = anim.createSprite(name);
            anim.setAnimationByName(sprite, "idle");
        }
        anim.updateSprite(sprite, RENRIRIO_Android_Main.game.frameDelta);
        anim.drawSprite(sprite, x + size / 2, y + size / 2, 0);
        // A pulsing mascot lowers the game's fpsCap to 16 if it was higher.
        if (pulse && 16 < RENRIRIO_Android_Main.game.fpsCap) {
            RENRIRIO_Android_Main.game.fpsCap = 16;
        }
        return sprite;
    }

    public final void unloadImages() {
        SpriteAnimator.clearSprite(leftMascot);
        SpriteAnimator.clearSprite(rightMascot);
        leftMascot = null;
        rightMascot = null;
        // Frees sheet slot 16, which drawMascot reloads the next time a mascot is drawn.
        RENRIRIO_Android_Main.game.animPlayer.unloadSheets(16);
        for (int i = 0; i < flags.length; i++) {
            flags[i].release();
        }
        for (int i = 0; i < badgeImages.length; i++) {
            badgeImages[i].release();
        }
        flags = new TiledBitmapTexture[0];
        badgeImages = new TiledBitmapTexture[0];
        if (flagStroke != null) {
            flagStroke.release();
        }
    }

    // ---- as a screen ----

    /** Opens the boards on a tab, coming back to the current screen. */
    public final void open(int tab) {
        GameState game = RENRIRIO_Android_Main.game;
        // During maintenance a dialog is shown and the boards do not open.
        if (game.maintenance) {
            game.showDialog(game.accessToken);
            return;
        }
        // backScreen is updated only when coming from another screen, so reopening from the boards
        // never makes them their own way back.
        if (game.currentScreen != this) {
            backScreen = game.currentScreen;
        }
        selectTab(tab, true);
        // The transition is started before the canvas changes to this screen.
        game.startTransition(4, 300, 0);
        game.setCanvas(this);
    }

    /** Opens the boards from the results modal: tab and period. */
    public final void submitResult(int tab, int period) {
        boardPeriod = period;
        open(tab);
    }

    public final void selectTab(int tab, boolean reset) {
        // The Friends tab without a session opens popup 10 with pending command 2 and leaves the
        // current tab unchanged.
        if (tab == 1 && !FacebookConnectManager.isSessionReady()) {
            RENRIRIO_Android_Main.game.popup.open(10);
            RENRIRIO_Android_Main.game.popup.pendingCommand = 2;
            return;
        }
        // Out-of-range tabs fall back to World.
        selectedTab = tab < 0 || tab > 4 ? 0 : tab;
        if (reset) {
            scrollY = 0;
            scrollOffsets[0] = 0;
            scrollOffsets[1] = 0;
        }
        if (selectedTab == 1 || selectedTab == 3) {
            statesDirty = true;
        }
        // Switching tabs also refreshes scores that are three minutes or older.
        if (nowSeconds() - refreshTime >= 180) {
            requestRefresh();
        }
    }

    /** Back from a screen opened over the boards (settings rules): the boards stay as they were. */
    public final void resume(boolean keep) {
        // keep = true leaves the tab and scroll position as they were.
        if (!keep) {
            selectTab(0, true);
        }
    }

    public final void onInput(int id) {
        handleCommand(id);
    }

    @Override
    public final void onEnter(int reason) {
        BaseScreen.resetInput();
        active = true;
        // Reason 1 also resets the scroll.
        if (reason == 1) {
            scrollReset = true;
        }
    }

    @Override
    public final void onLeave(int reason) {
        // Reason 3 leaves the screen marked active.
        if (reason != 3) {
            active = false;
        }
    }

    @Override
    public final void handleCommand(int id) {
        GameState game = RENRIRIO_Android_Main.game;
        // An open popup takes every command first, then an active results screen; only then do the
        // boards' own ids apply.
        if (game.popup.state != 0) {
            game.popup.handleInput(id);
            return;
        }
        if (game.resultsScreen.isActive()) {
            game.resultsScreen.onEvent(id);
            return;
        }
        if (id == 2 || id == 70000) {
            game.effects.play(game.backSound, 1);
            game.startTransition(5, 300, 1);
            // Back goes to backScreen, else nextScreen, else the home screen.
            BaseScreen back = backScreen != null ? backScreen : nextScreen != null ? nextScreen : game.homeScreen;
            game.setCanvas(back);
        } else if (id >= 70010 && id <= 70014) {
            game.effects.play(game.selectSound, 1);
            selectTab(id - 70010, true);
        } else if (id == 70020) {
            // Adding PERIODS before the modulo keeps the result non-negative: period 0 steps back
            // to 16.
            boardPeriod = (boardPeriod + PERIODS - 1) % PERIODS;
        } else if (id == 70021) {
            boardPeriod = (boardPeriod + 1) % PERIODS;
        }
    }

    @Override
    public final void onTouch(int phase) {
        GameState game = RENRIRIO_Android_Main.game;
        if (game.resultsScreen.isActive()) {
            game.resultsScreen.dispatchInput(phase);
        } else if (game.popup.state != 0) {
            game.popup.onTouch(phase);
        }
    }

    @Override
    public final void draw() {
        GameState game = RENRIRIO_Android_Main.game;
        // The layout flags are saved here and restored at the end of draw.
        int saved = game.applyLayoutFlags(15, false);
        game.drawBackground(true, false);
        game.drawBackButton(70000, "Back");
        int w = game.screenWidth;
        // unit is a twelfth of the shorter screen side; a 1080 by 1920 screen gives 90.
        int unit = Math.min(w, game.screenHeight) / 12;
        int top = game.barTop + game.buttonSize + unit / 4;
        String[] tabs = {"World", "Friends", "Daily", "Team", "Previous"};
        // The width inside both margins is split evenly among the five tabs.
        int tabW = (w - game.margin * 2) / tabs.length;
        for (int t = 0; t < tabs.length; t++) {
            game.drawButton(tabs[t], 70010 + t, 50, game.margin + t * tabW, top, tabW - unit / 8, unit, 0, 0, 0, true,
                    t == selectedTab ? 16115065 : 9156235);
        }
        top += unit * 5 / 4;
        // The period is clamped to 0 before indexing, whatever boardPeriod holds.
        int period = boardPeriod < 0 || boardPeriod >= PERIODS ? 0 : boardPeriod;
        StringBuffer sb = new StringBuffer();
        if (period == 0) {
            sb.append("Daily 3");
        } else {
            // Game-type periods take their title from string index period + 5; period 3 uses
            // string 8.
            game.strings.appendString(period + 5, sb);
        }
        game.drawButton("<", 70020, 50, game.margin, top, unit, unit, 0, 0, 0, true, 9156235);
        game.drawButton(">", 70021, 50, w - game.margin - unit, top, unit, unit, 0, 0, 0, true, 9156235);
        GameState.fillLayer(0, 16777215);
        game.drawScaledText(sb.toString(), game.margin + unit, top, w - game.margin * 2 - unit * 2, unit * 7 / 10, 1);
        top += unit * 3 / 2;
        int rowH = unit * 7 / 10;
        int x = game.margin * 2;
        int rowW = w - game.margin * 4;
        // The Daily tab reads side 0 ('D'); every other tab reads side 1 ('W').
        int side = selectedTab == 2 ? 0 : 1;
        if (selectedTab == 1) {
            for (int e = 0; e < friendCounts[side][period]; e++) {
                sb.setLength(0);
                sb.append(e + 1).append(". ").append(entryNames[side][period][e]).append("  ");
                appendNumber(sb, entryScores[side][period][e]);
                game.drawScaledText(sb.toString(), x, top + e * rowH, rowW, rowH * 8 / 10, 0);
            }
            if (friendCounts[side][period] == 0) {
                game.drawScaledText("No friends on this board yet.", x, top, rowW, rowH * 8 / 10, 1);
            }
        } else if (selectedTab == 3) {
            JSONArray names = teamConfig == null ? null : teamConfig.optJSONArray("TeamNames");
            // Only as many team rows as fit below top are drawn, minus one row.
            int shown = Math.min(stateCount, (game.screenHeight - top) / rowH - 1);
            for (int i = 0; i < shown; i++) {
                int t = stateOrder[1][i];
                sb.setLength(0);
                // TeamNames is 0-indexed while teams are 1-based; a missing name reads "Team t".
                sb.append(i + 1).append(". ").append(names == null ? "Team " + t : names.optString(t - 1, "Team " + t)).append("  ");
                appendNumber(sb, t > 0 ? teamScores[1][t - 1] : 0);
                game.drawScaledText(sb.toString(), x, top + i * rowH, rowW, rowH * 8 / 10, 0);
            }
            if (stateCount == 0) {
                game.drawScaledText("Team standings are not available yet.", x, top, rowW, rowH * 8 / 10, 1);
            }
        } else {
            // The Previous tab shows last week's rank with the place score; the others show the
            // current rank and best score.
            int rank = selectedTab == 4 ? lastWeekRanks[side] : scores[side][period];
            int score = selectedTab == 4 ? placeScores[side][period] : globalScores[side][period];
            sb.setLength(0);
            if (rank > 0) {
                sb.append("Your rank: #");
                appendNumber(sb, rank);
            } else {
                sb.append(ConnectivityCheck.networkState() == 0 ? "Connect to the internet to see the leaderboards." : "Play a game to get on this board!");
            }
            game.drawScaledText(sb.toString(), x, top, rowW, rowH, 1);
            if (rank > 0) {
                sb.setLength(0);
                sb.append("Best score: ");
                appendNumber(sb, score);
                game.drawScaledText(sb.toString(), x, top + rowH * 3 / 2, rowW, rowH, 1);
            }
        }
        if (game.popup.state != 0) {
            game.popup.draw();
        }
        // The results screen is drawn on top every frame, after any popup.
        game.resultsScreen.draw();
        game.applyLayoutFlags(saved, true);
        game.updateFrameDelay();
        finishFrame();
    }
}
