package unnamed;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The game's achievements (game.achievements), read from gp_achievements.json (downloaded) or
 * builtin_gp_achievements.json: an "achievements" list of objects with "id" (below 1024), "name",
 * "type", "count" and "img". states holds -1 for an unused id, 0 while locked and 1 once completed;
 * completions are kept in the app preferences. As a screen it lists them, Back goes home.
 */
public final class AchievementsScreen extends BaseScreen {
    public JSONObject data;
    public final Object[] entries = new Object[1024];
    public final int[] states = new int[1024];
    public int lastCompleted = -1;
    public int scroll;

    public AchievementsScreen() {
        for (int i = 0; i < 1024; i++) {
            states[i] = -1;
        }
        load();
    }

    public final void load() {
        JSONObject json = CoreUtils.readJsonFileWithFallback("gp_achievements.json", "builtin_gp_achievements.json");
        data = json;
        if (json == null) {
            return;
        }
        JSONArray list = json.optJSONArray("achievements");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject entry = list.optJSONObject(i);
            int id = entry == null ? -1 : entry.optInt("id", -1);
            if (id < 0 || id >= 1024) {
                continue;
            }
            entries[id] = entry;
            states[id] = RENRIRIO_Android_Main.prefs != null && RENRIRIO_Android_Main.prefs.getBoolean("achievement_" + id, false) ? 1 : 0;
        }
    }

    /** An achievement that counts: it exists and has a type. */
    public final boolean isActive(int index) {
        return states[index] >= 0 && entries[index] != null && ((JSONObject) entries[index]).has("type");
    }

    public final boolean isCompleted(int index) {
        return states[index] == 1;
    }

    public final void complete(int index) {
        if (states[index] < 0 || states[index] == 1) {
            return;
        }
        states[index] = 1;
        lastCompleted = index;
        if (RENRIRIO_Android_Main.prefs != null) {
            RENRIRIO_Android_Main.prefs.edit().putBoolean("achievement_" + index, true).apply();
        }
    }

    /** An achievement image can be shown when its sticker animation is installed. */
    public static boolean isSupportedImage(int image) {
        return StickerManager.isStickerAvailable(image);
    }

    /** The list changed while it is on screen: it starts again from the top. */
    public final void refresh() {
        scroll = 0;
    }

    /** Tells the player about the achievement completed last, away from this screen. */
    public final void notifyCompleted() {
        int index = lastCompleted;
        if (index < 0 || RENRIRIO_Android_Main.activeInstance == null) {
            return;
        }
        String name = ((JSONObject) entries[index]).optString("name", "");
        RENRIRIO_Android_Main.showAlert("Achievement unlocked", name, "Okay", 0, 0, null, 0, 0, null, 0);
    }

    @Override
    public final void handleCommand(int id) {
        GameState game = RENRIRIO_Android_Main.game;
        if (id == 2 || id == 17801) {
            game.effects.play(game.backSound, 1);
            game.startTransition(5, 300, 1);
            game.setCanvas(game.homeScreen);
        } else if (id == 17802 && scroll > 0) {
            scroll--;
        } else if (id == 17803) {
            scroll++;
        }
    }

    @Override
    public final void draw() {
        GameState game = RENRIRIO_Android_Main.game;
        int saved = game.applyLayoutFlags(15, false);
        game.drawBackground(true, false);
        game.drawBackButton(17801, "Home");
        int rowH = Math.min(game.screenWidth, game.screenHeight) * 9 / 100;
        int top = game.barTop + game.buttonSize + rowH / 2;
        int rows = (game.screenHeight - top) / rowH - 1;
        int x = game.margin;
        int w = game.screenWidth - game.margin * 2;
        int shown = 0;
        int skipped = 0;
        GameState.fillLayer(0, 16777215);
        for (int i = 0; i < 1024 && shown < rows; i++) {
            if (!isActive(i)) {
                continue;
            }
            if (skipped++ < scroll) {
                continue;
            }
            JSONObject entry = (JSONObject) entries[i];
            String line = (isCompleted(i) ? "\u2713 " : "  ") + entry.optString("name", "");
            game.drawScaledText(line, x, top + shown * rowH, w, rowH * 6 / 10, 0);
            shown++;
        }
        if (scroll > 0) {
            game.drawButton("Up", 17802, 50, game.screenWidth - game.margin - rowH * 2, top - rowH, rowH * 2, rowH * 8 / 10, 0, 0, 0, true, 9156235);
        }
        if (shown >= rows) {
            game.drawButton("Down", 17803, 50, game.screenWidth - game.margin - rowH * 2, game.screenHeight - rowH, rowH * 2, rowH * 8 / 10, 0, 0, 0, true, 9156235);
        }
        game.applyLayoutFlags(saved, true);
        game.updateFrameDelay();
        finishFrame();
    }
}
