// Stand-in for the game's own server (login, remote config, maintenance, leaderboards and posted scores, teams, user sync with the daily bonus,
// stickers, winnable deals, account deletion, store assets), which this machine cannot reach. A plain HTTP server on the loopback interface, port chosen at run
// time; it answers each request in the format the client parses: "key=value&..." text (GameState.parseKeyValues),
// ','-separated lists (GameState.loadMessageParts), or JSON for the winnable deals (GameState.loadWinnableDeals).
// The game finds it through its config values (config.txt: LEADERBOARD_DL_*, PROJ_*, CDN_Root_Stickers), which a run
// points at it (configLines()). Its other players are made up; the player's own data is what the client sent. Its own
// settings (settings: remote-config values, the rating texts, maintenance, a day offset of its clock) a run may change.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public final class GameServerStandIn {

    public static final int COUNTERS = 682;
    public static final int PERIODS = 17;
    public static final String[] TEAMS = {"Red", "Blue", "Green", "Gold"};

    public final HttpServer http;
    /** Per user id: the report counters (fm_data), best scores per period, and the last synced data. */
    public final HashMap<String, long[]> counters = new HashMap<>();
    public final HashMap<String, int[]> bestScores = new HashMap<>();
    public final HashMap<String, HashMap<String, String>> userData = new HashMap<>();
    /** Per user id: the last day (days since the epoch) a daily bonus was given, and the streak of days. */
    public final HashMap<String, long[]> dailyBonus = new HashMap<>();
    public final ArrayList<String> requests = new ArrayList<>();
    /** Per user id: the name and password given at the first login. */
    public final HashMap<String, String[]> users = new HashMap<>();
    public int nextUid = 1001;
    /** Every winnable seed handed out. */
    public final ArrayList<Integer> dealt = new ArrayList<>();
    /**
     * The server's own settings: val_N remote-config values, rate_JSON (the rating prompt texts), gmg_url,
     * kill_switch (1 an update offered, 2 required; none unless a run sets it) with kill_switch_url (the store page),
     * maintenance (1 on) with maintenance_msg, days_later (its clock runs that many days ahead for the daily bonus).
     */
    public final HashMap<String, String> settings = new HashMap<>();
    /** Where each request is logged (path and command), or null. */
    public java.io.PrintStream log;

    public GameServerStandIn(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        settings.put("val_6", "1");
        settings.put("val_34", "2");
        settings.put("rate_JSON", "{\"install\":{\"text\":\"Enjoying the game? Please rate it!\"},"
            + "\"decline\":{\"text\":\"Tell us how we can do better.\"},\"accept\":{\"text\":\"Thanks for playing!\"},"
            + "\"later\":{\"text\":\"Rate the game when you have a moment.\"}}");
        settings.put("gmg_url", "market://search?q=solitaire");
        settings.put("kill_switch_url", "market://details?id=com.renririo.chinese.solitaire");
        settings.put("maintenance", "0");
        settings.put("maintenance_msg", "Our servers are down for maintenance. Please try again later.");
        settings.put("days_later", "0");
    }

    /** A server on a free port, already answering. */
    public static GameServerStandIn start() throws IOException {
        GameServerStandIn server = new GameServerStandIn(0);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The config.txt lines that point the game at this server. */
    public String[] configLines() {
        String base = "http://localhost:" + port();
        return new String[] {
            "LEADERBOARD_DL_Server=localhost:" + port(),
            "LEADERBOARD_DL_Path=" + base,
            "LEADERBOARD_DL_URL=/leaderboard/dl",
            "LEADERBOARD_DL_FULL_URL=" + base + "/leaderboard/full",
            "PROJ_STICKER_UPDATE_URL=" + base + "/stickers/update",
            "PROJ_STICKER_SYNC_URL=" + base + "/stickers/sync",
            "PROJ_PURGE_ACCOUNT=" + base + "/account/purge",
            "CDN_Root_Stickers=" + base + "/cdn/",
        };
    }

    /** Runs the server until the process is stopped; prints the config lines for the game. */
    public static void main(String[] args) throws IOException {
        GameServerStandIn server = start();
        server.log = System.out;
        for (String line : server.configLines()) {
            System.out.println(line);
        }
    }

    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        HashMap<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
        params.putAll(parseForm(readBody(exchange.getRequestBody())));
        String reply;
        int code = 200;
        synchronized (this) {
            requests.add(path + " " + params.get("cmd"));
            if (log != null) {
                log.println("stand-in server: " + path + " " + params.get("cmd") + " uid=" + uid(params));
            }
            if (path.startsWith("/leaderboard")) {
                reply = leaderboard(params);
            } else if (path.startsWith("/stickers/update")) {
                reply = stickerUpdate();
            } else if (path.startsWith("/stickers/sync")) {
                reply = stickerSync(params);
            } else if (path.startsWith("/account/purge")) {
                reply = "done=1&status=0&action=" + enc(params.get("action"));
            } else {
                // sticker images and anything else: nothing is stored here
                reply = "";
                code = 404;
            }
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.startsWith("{") ? "application/json" : "text/plain");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public String leaderboard(HashMap<String, String> p) {
        String cmd = p.get("cmd");
        String uid = uid(p);
        StringBuilder r = new StringBuilder("done=1&status=0");
        if (cmd == null) {
            return r.toString();
        }
        switch (cmd) {
            case "cq_login":
                return login(r, uid);
            case "get_config":
                for (String key : settings.keySet()) {
                    if (key.startsWith("val_") || key.equals("rate_JSON") || key.equals("gmg_url") || key.startsWith("kill_switch")) {
                        // rate_JSON is JSON, which ends with the client's end marker (see winnableDeals())
                        r.append('&').append(key).append('=').append(enc(settings.get(key) + (key.equals("rate_JSON") ? "123a=a" : "")));
                    }
                }
                return r.toString();
            case "get_maintenance":
                return r.append("&maintenance=").append(settings.get("maintenance"))
                    .append("&maintenance_msg=").append(enc(settings.get("maintenance_msg"))).toString();
            case "get_winnable_deals":
                return winnableDeals();
            case "get_leaderboard_params":
                version(r);
                r.append("&state_count=").append(TEAMS.length).append("&timed=1&time_left=").append(secondsToWeekEnd());
                r.append("&team_config=").append(enc("{\"TeamNames\":[\"Red\",\"Blue\",\"Green\",\"Gold\"]}"));
                return r.toString();
            case "get_leaderboard_extras":
                version(r);
                return r.append("&reward_count=0&last_rank_D=0&last_rank_W=0").toString();
            case "get_team_states":
                version(r);
                teams(r);
                return r.toString();
            case "get_leaderboard_scores":
                version(r);
                scores(r, uid);
                return r.toString();
            case "cq_post_score":
                return postScore(r, uid, p);
            case "cq_userdata_sync":
            case "cq_sync_overide":
            case "cq_login_mgr_swap":
                return userSync(r, uid, p);
            case "get_asset":
                return r.append("&asset_id=").append(enc(p.get("asset_id"))).toString();
            default:
                return r.toString();
        }
    }

    /** A known uid logs in again; any other (0 for a new player) gets a new uid, kept with a name and password and the winnable deals granted. */
    public String login(StringBuilder r, String uid) {
        if (!users.containsKey(uid)) {
            uid = String.valueOf(nextUid++);
            users.put(uid, new String[] {"player" + uid, Long.toHexString(new Random().nextLong())});
            userData.computeIfAbsent(uid, k -> new HashMap<>()).put("winnable_given", "1");
        }
        String[] user = users.get(uid);
        return r.append("&uid=").append(uid).append("&uname=").append(enc(user[0])).append("&pwd=").append(enc(user[1])).toString();
    }

    public void version(StringBuilder r) {
        r.append("&required_version=75890688&disabled=0");
    }

    public void teams(StringBuilder r) {
        for (int side = 0; side < 2; side++) {
            char letter = side == 0 ? 'D' : 'W';
            for (int t = 1; t <= TEAMS.length; t++) {
                r.append("&team_count_").append(letter).append(t).append('=').append(40 * t + side * 100);
                r.append("&team_score_").append(letter).append(t).append('=').append(board(side, 0, t)[0] * 10);
            }
            r.append("&team_rank_").append(letter).append("=1");
        }
    }

    /** Scores of both sides: the player's place on every board among the made-up players, team standings and tops. */
    public void scores(StringBuilder r, String uid) {
        int[] best = bestScores.get(uid);
        long now = System.currentTimeMillis() / 1000L;
        r.append("&server_time=").append(now).append("&daily_score_counter=").append(best == null ? 0 : best[0]);
        for (int side = 0; side < 2; side++) {
            char letter = side == 0 ? 'D' : 'W';
            r.append("&time_").append(letter).append('=').append(now - now % (side == 0 ? 86400 : 604800));
            r.append("&state_count_").append(letter).append("1=").append(TEAMS.length);
            StringBuilder teamScores = new StringBuilder();
            for (int t = 1; t <= TEAMS.length; t++) {
                teamScores.append(teamScores.length() == 0 ? "" : ",").append(t).append(',').append(board(side, 0, t)[0] * 10);
            }
            r.append("&state_score_").append(letter).append("1=").append(teamScores);
            for (int p = 0; p < PERIODS; p++) {
                int[] others = board(side, p, 0);
                int score = best == null ? 0 : best[p];
                r.append("&rank_").append(letter).append(p).append('=').append(rank(side, p, score));
                r.append("&score_").append(letter).append(p).append('=').append(score);
                r.append("&place_").append(letter).append(p).append('=').append(others[0]);
            }
        }
        for (int t = 1; t <= TEAMS.length; t++) {
            StringBuilder top = new StringBuilder();
            int[] scores = board(1, 0, t);
            for (int i = 0; i < 5; i++) {
                top.append(i == 0 ? "" : ",").append(TEAMS[t - 1]).append("Player").append(i + 1).append(',').append(scores[i]);
            }
            r.append("&team_top_").append(t).append('=').append(enc(top.toString()));
        }
    }

    /** The player's place with score among the made-up players of a board (0 without a score). */
    public static int rank(int side, int period, int score) {
        int rank = 0;
        if (score > 0) {
            rank = 1;
            for (int o : board(side, period, 0)) {
                rank += o > score ? 1 : 0;
            }
        }
        return rank;
    }

    /** A posted score becomes the player's best on its game's board (game_type) when better, and on Daily 3 (board 0). */
    public void keepScore(String uid, HashMap<String, String> p) {
        int[] best = bestScores.computeIfAbsent(uid, k -> new int[PERIODS]);
        int period = parseInt(p.get("game_type"), -1);
        int score = parseInt(p.get("score"), 0);
        if (period > 0 && period < PERIODS && score > best[period]) {
            best[period] = score;
        }
        best[0] = Math.max(best[0], score);
    }

    /** A won round's report: its score is kept; the reply holds the player's data and ranks on every board. */
    public String postScore(StringBuilder r, String uid, HashMap<String, String> p) {
        keepScore(uid, p);
        for (java.util.Map.Entry<String, String> e : userData.computeIfAbsent(uid, k -> new HashMap<>()).entrySet()) {
            r.append('&').append(e.getKey()).append('=').append(enc(e.getValue()));
        }
        int[] best = bestScores.get(uid);
        for (int side = 0; side < 2; side++) {
            char letter = side == 0 ? 'D' : 'W';
            for (int period = 0; period < PERIODS; period++) {
                r.append("&rank_").append(letter).append(period).append('=').append(rank(side, period, best[period]));
            }
        }
        r.append("&daily_rank=").append(rank(0, 0, best[0])).append("&alltime_rank=").append(rank(1, 0, best[0]));
        return r.toString();
    }

    /** The made-up players' scores on one board, best first (the same on every call). */
    public static int[] board(int side, int period, int team) {
        Random random = new Random(side * 1000 + period * 10 + team);
        int[] scores = new int[20];
        int score = 5000 + random.nextInt(5000);
        for (int i = 0; i < scores.length; i++) {
            scores[i] = score;
            score -= 50 + random.nextInt(400);
        }
        return scores;
    }

    /** Applies the client's report (fm_data deltas) and echoes the synced data, so both sides agree. */
    public String userSync(StringBuilder r, String uid, HashMap<String, String> p) {
        HashMap<String, String> data = userData.computeIfAbsent(uid, k -> new HashMap<>());
        for (String key : new String[] {"win_count", "team"}) {
            if (p.containsKey(key)) {
                data.put(key, p.get(key));
            }
        }
        // the client sends "first,last,values..."; the reply lists the values only
        String store = p.get("store");
        if (store != null && store.split(",", 3).length == 3) {
            data.put("store", store.split(",", 3)[2]);
        }
        for (String key : data.keySet()) {
            r.append('&').append(key).append('=').append(enc(data.get(key)));
        }
        dailyBonus(r, uid);
        report(r, uid, p);
        return r.toString();
    }

    /** The first sync of a day is a new day (once per day); the streak grows on consecutive days, else starts at 1. */
    public void dailyBonus(StringBuilder r, String uid) {
        long now = System.currentTimeMillis() / 1000L + parseInt(settings.get("days_later"), 0) * 86400L;
        long today = now / 86400;
        long[] last = dailyBonus.computeIfAbsent(uid, k -> new long[2]);
        boolean newDay = last[0] != today;
        if (newDay) {
            last[1] = last[0] == today - 1 ? last[1] + 1 : 1;
            last[0] = today;
        }
        r.append("&dailybonus_new_day=").append(newDay ? 1 : 0).append("&dailybonus_consecutive=").append(last[1]);
        r.append("&dailybonus_sec_to_next_check=").append(86400 - now % 86400).append("&rtfx_now=").append(now);
    }

    /** fm_data is "1,first,session,682,v0..v681": the server adds the deltas and answers its totals. */
    public void report(StringBuilder r, String uid, HashMap<String, String> p) {
        long[] totals = counters.computeIfAbsent(uid, k -> new long[COUNTERS]);
        String data = p.get("fm_data");
        if (data != null) {
            String[] parts = data.split(",");
            for (int i = 0; i < COUNTERS && i + 4 < parts.length; i++) {
                try {
                    totals[i] += Long.parseLong(parts[i + 4].trim());
                } catch (NumberFormatException e) {
                    // a malformed entry adds nothing
                }
            }
        }
        StringBuilder csv = new StringBuilder();
        for (int i = 0; i < COUNTERS; i++) {
            csv.append(i == 0 ? "" : ",").append(totals[i]);
        }
        r.append("&fm_rc=0&fm_data=").append(csv);
    }

    /** No newer sticker catalogue than the built-in one; the daily reset time and day number. */
    public String stickerUpdate() {
        long now = System.currentTimeMillis() / 1000L;
        return "done=1&status=0&StickerVer=0&sec_to_reset=" + (86400 - now % 86400) + "&today=" + now / 86400;
    }

    /** Sticker sync; a posted score (postscore=1) becomes the player's best on that game's board. */
    public String stickerSync(HashMap<String, String> p) {
        String uid = uid(p);
        if ("1".equals(p.get("postscore"))) {
            keepScore(uid, p);
        }
        StringBuilder r = new StringBuilder("done=1&status=0");
        report(r, uid, p);
        return r.toString();
    }

    /** Seeds for every game (1-based, as the client asks) and style: {"deals":[{"game":g,"style":s,"seeds":[...]}, ...]}. */
    public String winnableDeals() {
        Random random = new Random();
        StringBuilder json = new StringBuilder("{\"deals\":[");
        for (int game = 1; game <= 16; game++) {
            for (int style = 0; style < 4; style++) {
                json.append(game == 1 && style == 0 ? "" : ",").append("{\"game\":").append(game)
                    .append(",\"style\":").append(style).append(",\"seeds\":[");
                for (int i = 0; i < 5; i++) {
                    int seed = 1 + random.nextInt(Integer.MAX_VALUE - 1);
                    dealt.add(seed);
                    json.append(i == 0 ? "" : ",").append(seed);
                }
                json.append("]}");
            }
        }
        // every JSON reply ends with the client's end marker (CoreUtils.parseBytes, parseJsonString)
        return json.append("]}123a=a").toString();
    }

    /** The player's id as the client sends it (0 before the game has one). */
    public static String uid(HashMap<String, String> p) {
        String uid = p.get("uid");
        return uid != null ? uid : p.getOrDefault("userId", "0");
    }

    public static long secondsToWeekEnd() {
        long now = System.currentTimeMillis() / 1000L;
        return 604800 - now % 604800;
    }

    public static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    public static String enc(String s) {
        return s == null ? "" : URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    public static HashMap<String, String> parseForm(String text) {
        HashMap<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    public static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8);
    }
}
