/*
 * syncUserData picks a command by trigger and, for a user-data sync, has appendSyncData serialize
 * the store flags and per-slot win statistics. sendRequest wraps those parameters in the shared
 * query kept in game.layoutFile and sends it in one of two ways: as a POST body on a worker thread
 * over the reused game.connection for channel 0, or inside a NetRequest URL for every other
 * channel. handleResponse sets status from result, status, done and err_msg, and for a login reply
 * it records a new uid. applyServerState reads back the same store and win_count layouts that
 * appendSyncData writes. All of these methods read and write the static
 * RENRIRIO_Android_Main.game, so it must be set before any of them runs.
 */
package unnamed;

import com.adjust.sdk.Adjust;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Objects;

/**
 * Builds form-encoded sync requests, sends them, and applies the key/value replies to
 * RENRIRIO_Android_Main.game. After handleResponse, status is 0 on success, 1 on failure, or another
 * server code when err_msg came back.
 */
public final class GameSyncManager {
    /**
     * Type given to the last sendRequest; handleResponse treats 1 as a login reply that must carry
     * uid and uname, and 12 as a reply whose status field is not read.
     */
    public int requestType;
    /**
     * Reset to 0 at the start of every handleResponse before the checks run.
     */
    public int status;
    /**
     * When nonzero, sendRequest appends counters.buildReport(overrideMode == 1) if the network
     * state is nonzero and a uid exists; sendRequest and handleResponse reset it to 0.
     */
    public int overrideMode;
    /**
     * Set when a user-data sync is sent; while it is true, syncUserData triggers 1 to 3 only mark
     * game.syncDeferred.
     */
    public boolean syncInProgress;

    /**
     * Applies a reply's key/value map to game in a fixed order: pending counter, boosts, last-week
     * version, store flags, win statistics, team, then a save unless updateLevel(false) returns
     * true.
     */
    public static void applyServerState(Map values) {
        StringBuffer buffer = new StringBuffer(4096);
        // Counter 1 is moved wholesale into COIN_COUNTER: with 50 pending, coins gain 50 and
        // counter 1 drops by 50 to 0. The int cast truncates a counter beyond int range.
        int pendingAmount = (int)RENRIRIO_Android_Main.game.counters.getCounter(1);
        if (pendingAmount > 0) {
            RENRIRIO_Android_Main.game.counters.addCounter(GameState.COIN_COUNTER, (long)pendingAmount);
            RENRIRIO_Android_Main.game.counters.addCounter(1, (long)(-pendingAmount));
        }

        // One buffer serves every lookup, so it is emptied before each key and parsing sees only
        // that key's text. Calling getClass() on game has no effect beyond throwing
        // NullPointerException when game is null.
        buffer.setLength(0);
        RENRIRIO_Android_Main.game.getClass();
        GameState.appendMapped("applied_card_front", values, buffer);
        RENRIRIO_Android_Main.game.getClass();
        GameState.parseIntOr(-1, buffer);

        buffer.setLength(0);
        RENRIRIO_Android_Main.game.getClass();
        GameState.appendMapped("applied_card_back", values, buffer);
        RENRIRIO_Android_Main.game.getClass();
        GameState.parseIntOr(-1, buffer);

        buffer.setLength(0);
        RENRIRIO_Android_Main.game.getClass();
        GameState.appendMapped("applied_bg", values, buffer);
        RENRIRIO_Android_Main.game.getClass();
        GameState.parseIntOr(-1, buffer);

        RENRIRIO_Android_Main.game.refreshSlots(true, false);
        buffer.setLength(0);
        RENRIRIO_Android_Main.game.getClass();
        GameState.appendMapped("winnable_given", values, buffer);
        RENRIRIO_Android_Main.game.getClass();
        // A missing or unparsable winnable_given defaults to 0 and changes nothing; any nonzero
        // value enables the boost and clears pregame.winnableOffered.
        if (GameState.parseIntOr(0, buffer) != 0) {
            RENRIRIO_Android_Main.game.winnableEnabled = true;
            RENRIRIO_Android_Main.game.pregame.winnableOffered = false;
        }

        buffer.setLength(0);
        RENRIRIO_Android_Main.game.getClass();
        GameState.appendMapped("double_boost_given", values, buffer);
        RENRIRIO_Android_Main.game.getClass();
        // Same rule as winnable_given: only a nonzero value enables the double boost and clears
        // its pregame offer flag.
        if (GameState.parseIntOr(0, buffer) != 0) {
            RENRIRIO_Android_Main.game.doubleBoostEnabled = true;
            RENRIRIO_Android_Main.game.pregame.doubleBoostOffered = false;
        }

        buffer.setLength(0);
        RENRIRIO_Android_Main.game.getClass();
        GameState.appendMapped("lastweek_ver", values, buffer);
        RENRIRIO_Android_Main.game.getClass();
        int lastWeekVersion = GameState.parseIntOr(-1, buffer);
        // -1 stands for absent here, so lastWeekVersion keeps its old value when the key is
        // missing or unparsable, and also when the server sends -1 itself.
        if (lastWeekVersion != -1) {
            RENRIRIO_Android_Main.game.lastWeekVersion = lastWeekVersion;
        }

        RENRIRIO_Android_Main.game.loadMessageParts("store", values);
        boolean storeChanged = false;

        long value;
        // Flag index i is read from message part i - 93, which covers the 189 indices 93 through
        // 281 that appendSyncData sends.
        for(short index = 93; index < 282; ++index) {
            buffer.setLength(0);
            RENRIRIO_Android_Main.game.appendMessagePart(index - 93, buffer);
            RENRIRIO_Android_Main.game.getClass();
            value = GameState.parseLongOr(buffer, 0L);
            // Zero parts, including missing or unparsable ones, are skipped. Nonzero parts are
            // ORed in, so a reply never clears a set bit. The change test compares raw values
            // before the merge: local 7 with server 3 counts as changed even though 7 | 3 stays 7.
            if (value != 0L) {
                if (RENRIRIO_Android_Main.game.flagBits[index] != value) {
                    storeChanged = true;
                }

                GameState state = RENRIRIO_Android_Main.game;
                state.flagBits[index] |= value;
            }
        }

        // The store arrays are rebuilt once after the loop, and only when some flag differed; if
        // prepareStoreJson returns null, the error is logged and the arrays stay as they were.
        if (storeChanged) {
            GameState state = RENRIRIO_Android_Main.game;
            Object storeJson = state.prepareStoreJson();
            if (storeJson != null) {
                state.applyStoreJson(storeJson);
            } else {
                RENRIRIO_Android_Application.logError("Unable to rebuild store arrays because prepared store JSON is unavailable");
            }
        }

        // storeSyncState is reset to 0 whether or not the store changed.
        RENRIRIO_Android_Main.game.storeSyncState = 0;
        buffer.setLength(0);
        RENRIRIO_Android_Main.game.getClass();
        // appendMapped returns false when win_count is absent, which leaves every slot statistic
        // untouched.
        if (GameState.appendMapped("win_count", values, buffer)) {
            // ';'-separated counters, 23 values for each slot field in turn
            int slot = 0;
            int number = 0;

            for(int pos = 0; pos < buffer.length(); ++pos) {
                int ch;
                // 48 to 57 are the ASCII digits '0' to '9', and 59 is ';'. Digits build the number
                // in base 10 with no overflow check, so a number of more than ten digits wraps
                // around int.
                if ((ch = buffer.charAt(pos)) >= 48 && ch <= 57) {
                    number = number * 10 + (ch - 48);
                } else if (ch == 59) {
                    if (slot < 23) {
                        RENRIRIO_Android_Main.game.dealSlots[slot].wins = number;
                    } else if (slot < 46) {
                        RENRIRIO_Android_Main.game.dealSlots[slot - 23].plays = number;
                    } else if (slot < 69) {
                        RENRIRIO_Android_Main.game.dealSlots[slot - 46].streak = number;
                    } else if (slot < 92) {
                        RENRIRIO_Android_Main.game.dealSlots[slot - 69].bestStreak = number;
                    } else if (slot < 115) {
                        RENRIRIO_Android_Main.game.dealSlots[slot - 92].weeklyWins = number;
                    } else if (slot < 138) {
                        RENRIRIO_Android_Main.game.dealSlots[slot - 115].weeklyPlays = number;
                    }

                    ++slot;
                    number = 0;
                } else {
                    // Any other character is logged and skipped without resetting number, so a
                    // stray character between digits joins them: '1x2;' commits 12.
                    RENRIRIO_Android_Application.logError("Invalid parse win_count: %s " + buffer.toString());
                }
            }

            // appendSyncData writes no trailing ';', so the last number is still pending after the
            // loop. It is stored only when it falls in the weeklyPlays range; for a full 138-value
            // list that is slot 137, dealSlots[22].weeklyPlays.
            if (slot < 138 && slot >= 115) {
                RENRIRIO_Android_Main.game.dealSlots[slot - 115].weeklyPlays = number;
            }
        }

        buffer.setLength(0);
        RENRIRIO_Android_Main.game.getClass();
        if (GameState.appendMapped("team", values, buffer)) {
            RENRIRIO_Android_Main.game.getClass();
            // A team key that is present but unparsable sets team 0.
            int team = GameState.parseIntOr(0, buffer);
            RENRIRIO_Android_Main.game.leaderboards.setTeam(team);
        }

        buffer.setLength(0);
        RENRIRIO_Android_Main.game.getClass();
        // Only the presence of team_updated matters; any value clears stateChanged.
        if (GameState.appendMapped("team_updated", values, buffer)) {
            RENRIRIO_Android_Main.game.stateChanged = false;
        }

        if (!RENRIRIO_Android_Main.game.updateLevel(false)) {
            RENRIRIO_Android_Main.game.saveGlobal();
        }

    }

    /**
     * Builds the shared query in layoutFile and sends it. Channel 0 posts it through the reused
     * connection (game.connection) on a worker thread. Any other channel appends it to
     * LEADERBOARD_DL_FULL_URL and sends it through a NetRequest.
     */
    public final void sendRequest(int type, int channel, String params) {
        RENRIRIO_Android_Main.game.syncManager.overrideMode = 0;
        // Stays empty unless a LEADERBOARD_DL_Server config key is found at the moment the
        // connection is first created.
        String serverHost = "";
        StringBuffer buffer = new StringBuffer(4096);
        buffer.setLength(0);
        // Fixed product and version fields open every query; the uid is sent even while it is
        // still 0 before login.
        buffer.append("zdlkmgp23wl94h=alkjbires4o5j");
        buffer.append("&lang=eng");
        buffer.append("&prod=");
        buffer.append("SOL5_CHN");
        buffer.append("&uid=");
        // uid holds the uid the server assigns in handleResponse.
        buffer.append(RENRIRIO_Android_Main.game.uid);
        buffer.append("&pid=");
        buffer.append(23001);
        buffer.append("&app_version=");
        buffer.append(75890688);
        // facebook_id is sent only when it has at least two characters, so null, empty and
        // one-character ids are left out.
        if (RENRIRIO_Android_Main.game.facebookId != null && RENRIRIO_Android_Main.game.facebookId.length() > 1) {
            buffer.append("&facebook_id=");
            buffer.append(RENRIRIO_Android_Main.game.facebookId);
            buffer.append("&facebook_sdk=");
            buffer.append(50331904);
        }

        buffer.append("&o4jkts=SD244xq");
        // params is appended as given, with no encoding, so callers pass it already starting with
        // '&', as syncUserData does.
        buffer.append(params);
        // The query is kept in game.layoutFile, which both branches below read; channel 0 sends it
        // as the POST body.
        RENRIRIO_Android_Main.game.layoutFile = buffer.toString();
        if (channel == 0) {
            // The counters query is added only when the connectivity state is nonzero, a uid
            // exists and overrideMode is set. overrideMode 1 passes true.
            if (ConnectivityCheck.networkState() != 0 && RENRIRIO_Android_Main.game.uid > 0 && this.overrideMode != 0) {
                GameState state = RENRIRIO_Android_Main.game;
                CharSequence[] parts = new CharSequence[]{state.layoutFile, state.counters.buildReport(this.overrideMode == 1)};
                // The report is appended directly, with no separator added between the query and
                // the report.
                RENRIRIO_Android_Main.game.layoutFile = (new StringBuilder()).append(parts[0]).append("").append(parts[1]).toString();
            }

            buffer.setLength(0);
            // The endpoint is LEADERBOARD_DL_Path followed by LEADERBOARD_DL_URL, each empty when
            // it is unset.
            buffer.append(RENRIRIO_Android_Main.game.lookupConfigValue("LEADERBOARD_DL_Path", "")).append(RENRIRIO_Android_Main.game.lookupConfigValue("LEADERBOARD_DL_URL", ""));
            String url = buffer.toString();
            // The connection is created once and then reused: the config scan and the temp-file
            // cleanup run only at creation, and later calls change only its url, headers and body.
            if (RENRIRIO_Android_Main.game.connection == null) {
                RENRIRIO_Android_Main.game.connection = new ConnectivityCheck();
                RENRIRIO_Android_Main.game.connection.headers = new Hashtable();
                GameState state = RENRIRIO_Android_Main.game;
                ConnectivityCheck created = state.connection;
                if (created != null) {
                    // Config is loaded on demand before the key scan; the first key that compares
                    // equal under ModeComparator(22) supplies the host.
                    if (state.configKeys == null) {
                        state.loadConfig();
                    }
                    for (int i = 0; i < state.configCount; i++) {
                        if (Objects.compare("LEADERBOARD_DL_Server", state.configKeys[i], new ModeComparator(22)) == 0) {
                            serverHost = state.configValues[i];
                            break;
                        }
                    }
                    created.enabled = true;
                    created.host = serverHost;
                    Thread.currentThread();
                    // Remove leftover temporary network files
                    String[] files = RENRIRIO_Android_Main.activeInstance.getFilesDir().list();
                    for (int i = 0; i < files.length; i++) {
                        if (files[i].startsWith("temp_net___")) {
                            try {
                                RENRIRIO_Android_Main.activeInstance.deleteFile(files[i]);
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }

            ConnectivityCheck connection = RENRIRIO_Android_Main.game.connection;
            Hashtable headers = connection.headers;
            // The URL and headers are reset only while the connection is enabled; a disabled
            // connection keeps its previous values, and the request is answered locally below.
            if (connection.enabled) {
                if (url.startsWith("http://")) {
                    connection.url = url;
                } else {
                    connection.url = (new StringBuilder("http://")).append(connection.host).append(":").append(80).append(url).toString();
                }

                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    connection.url = (new StringBuilder("https://")).append(connection.host).append(url).toString();
                } else {
                    connection.url = url;
                }

                // headers.clear drops the headers of the previous request, and the secure headers
                // are added only for an https url.
                connection.secure = connection.url.startsWith("https://");
                connection.postData = null;
                headers.clear();
                if (connection.secure) {
                    ConnectivityCheck.addSecureHeaders(headers);
                }
            }

            // These four headers are put after the clear above, so each request on this connection
            // carries them.
            RENRIRIO_Android_Main.game.connection.headers.put("Content-Type", "application/x-www-form-urlencoded");
            RENRIRIO_Android_Main.game.connection.headers.put("Content-Language", "en-US");
            RENRIRIO_Android_Main.game.connection.headers.put("User-Agent", "Profile/MIDP-1.0 Configuration/CLDC-1.0");
            RENRIRIO_Android_Main.game.connection.headers.put("Connection", "close");
            ConnectivityCheck target = RENRIRIO_Android_Main.game.connection;
            String requestBody = RENRIRIO_Android_Main.game.layoutFile;
            try {
                // getBytes uses the platform default charset.
                target.postData = requestBody.getBytes();
            } catch (Exception e) {
            }
            // handleResponse reads requestType to choose its checks, so it is set before the
            // worker starts or the local failure call below runs.
            this.requestType = type;
            if (RENRIRIO_Android_Main.game.connection.enabled) {
                // The post runs on a new worker thread at priority 3, below the default of 5. When
                // the connection is disabled, handleResponse is called at once with result 2,
                // which makes status 1.
                Thread worker = new Thread(new TaskRunner(this, 10));
                worker.setName("ACME_NET_GETFILE_EXECUTE NULL");
                worker.setPriority(3);
                worker.start();
            } else {
                this.handleResponse(2, null);
            }
        } else {
            // Every other channel carries the query in the URL after LEADERBOARD_DL_FULL_URL and
            // '?', instead of in a body, and passes the channel on to startAsync.
            NetRequest request = new NetRequest();
            request.addHeader("Content-Type", "application/x-www-form-urlencoded");
            request.addHeader("Content-Language", "en-US");
            request.addHeader("User-Agent", "Profile/MIDP-1.0 Configuration/CLDC-1.0");
            request.addHeader("Connection", "close");
            buffer.setLength(0);
            buffer.append(RENRIRIO_Android_Main.game.lookupConfigValue("LEADERBOARD_DL_FULL_URL", "")).append("?").append(RENRIRIO_Android_Main.game.layoutFile);
            String fullUrl = buffer.toString();
            // Same condition and report as in the channel 0 branch, here appended to the URL.
            if (ConnectivityCheck.networkState() != 0 && RENRIRIO_Android_Main.game.uid > 0 && this.overrideMode != 0) {
                CharSequence[] parts = new CharSequence[]{fullUrl, RENRIRIO_Android_Main.game.counters.buildReport(this.overrideMode == 1)};
                fullUrl = (new StringBuilder()).append(parts[0]).append("").append(parts[1]).toString();
            }

            request.setUrl(2, fullUrl);
            request.startAsync(channel, 0, null);
        }

        // Reset so the extra counters query applies to a single request only.
        this.overrideMode = 0;
    }

    /**
     * Any nonzero result, such as the 2 passed for a disabled connection, fails the reply
     * outright. A login reply (requestType 1) must also carry uid and uname, and only a reply that
     * ends with status 0 reaches the counters.
     */
    public final void handleResponse(int result, String response) {
        RENRIRIO_Android_Main.game.syncManager.overrideMode = 0;
        StringBuffer buffer = new StringBuffer(4096);
        buffer.setLength(0);
        // animating is cleared before any check, so it is false after every reply.
        RENRIRIO_Android_Main.game.animating = false;
        buffer.setLength(0);
        this.status = 0;
        RENRIRIO_Android_Main.game.getClass();
        HashMap values = GameState.parseKeyValues(response);

        int currentStatus;
        GameState state;
        checkResult: {
            if (result != 0) {
                this.status = 1;
            } else {
                // readKillSwitch sees every reply that arrived, even one that later fails the
                // status checks.
                RENRIRIO_Android_Main.game.readKillSwitch(values);
                // requestType 12 skips the status field and keeps 0; for every other type a
                // missing status counts as failure.
                if (this.requestType != 12) {
                    RENRIRIO_Android_Main.game.getClass();
                    this.status = GameState.lookupStringOr("status", values, 1);
                }

                RENRIRIO_Android_Main.game.getClass();
                // done must be 1 on every reply; if it is missing or has any other value, status
                // becomes 1, which replaces even a server error code.
                if (GameState.lookupStringOr("done", values, 0) != 1) {
                    this.status = 1;
                }
            }

            currentStatus = this.status;
            if (currentStatus != 1) {
                // A code other than 0 or 1 is kept only when err_msg is present: status 3 with
                // err_msg stays 3, and status 3 without it becomes 1.
                if (currentStatus != 0) {
                    RENRIRIO_Android_Main.game.getClass();
                    if (!GameState.appendMapped("err_msg", values, buffer)) {
                        this.status = 1;
                    }
                } else if (this.requestType == 1) {
                    RENRIRIO_Android_Main.game.getClass();
                    // -999 marks a missing uid, which fails the login.
                    if (GameState.lookupStringOr("uid", values, -999) == -999) {
                        this.status = 1;
                    } else {
                        RENRIRIO_Android_Main.game.getClass();
                        int uid = GameState.lookupStringOr("uid", values, 0);
                        state = RENRIRIO_Android_Main.game;
                        // The uid is saved under progress_id, reported through sendCikEvent and
                        // set as an Adjust global callback parameter only when it differs from the
                        // current uid, so a repeat login with the same uid skips these steps.
                        if (state.uid != uid) {
                            state.uid = uid;

                            RENRIRIO_Android_Main.prefs.edit().putInt("progress_id", state.uid).apply();
                            RENRIRIO_Android_Application.sendCikEvent(RENRIRIO_Android_Main.game.uid, RENRIRIO_Android_Main.game.gameTitle.toLowerCase());
                            RENRIRIO_Android_Main mainActivity = RENRIRIO_Android_Main.activeInstance;
                            int progressId = RENRIRIO_Android_Main.game.uid;
                            mainActivity.getClass();
                            RENRIRIO_Android_Application.instance.getClass();
                            Adjust.addGlobalCallbackParameter("progress_id", String.valueOf(progressId));
                            // The user-data sync deferred until a uid existed goes out now.
                            RENRIRIO_Android_Main.game.flushPending();
                        }

                        // A larger buffer holds the account fields; a login reply without uname
                        // fails with status 1.
                        buffer = new StringBuffer(32767);
                        buffer.setLength(0);
                        RENRIRIO_Android_Main.game.getClass();
                        if (GameState.appendMapped("uname", values, buffer)) {
                            buffer.setLength(0);
                            RENRIRIO_Android_Main.game.getClass();
                            GameState.appendMapped("pwd", values, buffer);
                            break checkResult;
                        }

                        this.status = 1;
                        break checkResult;
                    }
                }
            }
        }

        // Only a successful reply is passed to counters.applyResponse.
        if (this.status == 0) {
            state = RENRIRIO_Android_Main.game;
            state.counters.syncFromServer(values);
            return;
        }

    }

    /**
     * Appends &merge (0 once a uid exists, else 1), then &store=93,282 followed by
     * flagBits[93..281], then 138 win_count numbers in the layout applyServerState reads. It sets
     * overrideMode 1 so the next sendRequest adds the counters query.
     */
    public final void appendSyncData(StringBuffer buffer) {
        buffer.append("&merge=");
        byte merge;
        if (RENRIRIO_Android_Main.game.uid > 0) {
            merge = 0;
        } else {
            merge = 1;
        }

        buffer.append(merge);
        int storeSyncState = RENRIRIO_Android_Main.game.storeSyncState;
        buffer.append("&store=");
        buffer.append(93);
        buffer.append(",");
        buffer.append(282);

        // 189 values follow, for indices 93 through 281, each after a comma:
        // &store=93,282,v93,...,v281.
        for(int index = 93; index < 282; ++index) {
            buffer.append(",");
            StringBuffer digits = new StringBuffer(1024);
            long value = RENRIRIO_Android_Main.game.flagBits[index];

            // Digits are collected least significant first, then copied in reverse
            do {
                digits.append(value % 10L);
                value /= 10L;
            } while(value > 0L);

            // Example: 205 leaves 5, 0 and 2 in digits and is copied back as 205; the do-while
            // makes a zero value produce '0' rather than nothing.
            for(int pos = digits.length() - 1; pos >= 0; --pos) {
                buffer.append(digits.charAt(pos));
            }
        }

        buffer.append("&win_count=");

        // 138 values follow, six fields for each of the 23 deal slots in field order, joined by
        // ';' with no trailing separator; applyServerState reads them in the same order and stores
        // the last one after its loop.
        for(int slot = 0; slot < 138; ++slot) {
            if (slot > 0) {
                buffer.append(";");
            }

            if (slot < 23) {
                buffer.append(RENRIRIO_Android_Main.game.dealSlots[slot].wins);
            } else if (slot < 46) {
                buffer.append(RENRIRIO_Android_Main.game.dealSlots[slot - 23].plays);
            } else if (slot < 69) {
                buffer.append(RENRIRIO_Android_Main.game.dealSlots[slot - 46].streak);
            } else if (slot < 92) {
                buffer.append(RENRIRIO_Android_Main.game.dealSlots[slot - 69].bestStreak);
            } else if (slot < 115) {
                buffer.append(RENRIRIO_Android_Main.game.dealSlots[slot - 92].weeklyWins);
            } else if (slot < 138) {
                buffer.append(RENRIRIO_Android_Main.game.dealSlots[slot - 115].weeklyPlays);
            }
        }

        // appendExtraSyncData adds further game fields after win_count.
        RENRIRIO_Android_Main.game.appendExtraSyncData(buffer);
        this.overrideMode = 1;
    }

    /**
     * Triggers 1, 2 and 3 send a full user-data sync, 4 a login swap, and 5 and 6 a client-data
     * override; any other trigger sends nothing. Every request here is sent as type 3 on a nonzero
     * channel, so sendRequest takes its NetRequest path.
     */
    public final void syncUserData(int trigger) {
        RENRIRIO_Android_Main.game.syncManager.overrideMode = 0;
        StringBuffer buffer = new StringBuffer(4096);
        buffer.setLength(0);
        if (trigger != 5 && trigger != 6) {
            if (trigger == 1 || trigger == 3 || trigger == 2) {
                // If a sync is already in flight or no uid exists yet, this only marks
                // game.syncDeferred and returns without sending.
                if (this.syncInProgress || RENRIRIO_Android_Main.game.uid == 0) {
                    RENRIRIO_Android_Main.game.syncDeferred = true;
                    return;
                }

                RENRIRIO_Android_Main.game.syncDeferred = false;
                this.syncInProgress = true;
                buffer.append("&cmd=cq_userdata_sync");
                if (trigger != 2) {
                    RENRIRIO_Android_Main.game.getClass();
                }

                if (trigger == 3) {
                    // Only trigger 3 asks for lastweek_ver, which applyServerState stores when it
                    // comes back.
                    buffer.append("&lastweek_ver=1");
                }

                this.appendSyncData(buffer);
                // The channel depends on the trigger: 1 uses 4, 2 uses 5, and 3 uses 6.
                this.sendRequest(3, trigger != 3 ? (trigger == 2 ? 5 : 4) : 6, buffer.toString());
                return;
            }

            if (trigger == 4) {
                buffer.append("&db_row=");
                RENRIRIO_Android_Main.game.getClass();
                // db_row is always sent as 0, and the swap goes out on channel 27.
                buffer.append(0L);
                buffer.append("&cmd=cq_login_mgr_swap");
                this.sendRequest(3, 27, buffer.toString());
                return;
            }
        } else {
            buffer.append("&cmd=cq_sync_overide").append("&overide_client_data=true");
            // Set before sending so sendRequest adds the counters query to the override.
            this.overrideMode = 1;
            // Trigger 5 sends on channel 28 and trigger 6 on channel 29.
            this.sendRequest(3, trigger != 6 ? 28 : 29, buffer.toString());
            return;
        }

    }
}
