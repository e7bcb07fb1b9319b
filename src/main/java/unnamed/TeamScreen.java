package unnamed;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import org.json.JSONArray;

/**
 * The team picker (game.teams), opened from Settings "Change Team" (18018). The teams are the
 * TeamNames of the leaderboard team config, shown in a grid of columns with their flags; mode 1
 * changes the player's team. A team tile (71000 + index) selects it, 71100 confirms: the new team
 * (game.teamId, 1-based) is synced to the server and the change is locked for the week. Back (2 or
 * 71101) returns to returnScreen. randomPick chooses which top player of the selected team is shown.
 */
public final class TeamScreen extends BaseScreen {
    public boolean ready, changeLocked, pickMode, showAll;
    public int changeTimestamp, mode, initialTeam, currentTeam, firstRow, randomPick;
    public int columns = 3;
    public Object teamList;
    public BaseScreen returnScreen;

    /** Number of teams known from the team config. */
    public final int teamCount() {
        JSONArray names = (JSONArray) teamList;
        return names == null ? 0 : names.length();
    }

    /** Grid row of a team (1-based) with the given columns; with showAll every team is listed. */
    public final int rowOf(int team, int columns, boolean showAll) {
        int index = team - 1;
        if (index < 0) {
            index = 0;
        }
        int perRow = columns <= 0 ? 1 : columns;
        return index / perRow;
    }

    /** Players of a team (1-based) on the weekly board; at least 1. */
    public final int memberCount(int team) {
        GameScreen board = RENRIRIO_Android_Main.game.leaderboards;
        int count = team >= 1 && team <= 128 ? Math.max(board.pileCounts[1][team - 1], board.entryCounts[team - 1]) : 0;
        return count < 1 ? 1 : count;
    }

    public final String teamName(int index) {
        JSONArray names = (JSONArray) teamList;
        return names == null ? "" : names.optString(index, "Team " + (index + 1));
    }

    @Override
    public final void onEnter(int reason) {
        BaseScreen.resetInput();
        GameScreen board = RENRIRIO_Android_Main.game.leaderboards;
        if (board.teamConfig != null) {
            teamList = board.teamConfig.optJSONArray("TeamNames");
        }
        GameState game = RENRIRIO_Android_Main.game;
        columns = game.screenWidth > game.screenHeight ? 5 : 3;
    }

    @Override
    public final void handleCommand(int id) {
        GameState game = RENRIRIO_Android_Main.game;
        if (id == 2 || id == 71101) {
            game.effects.play(game.backSound, 1);
            leave();
            return;
        }
        if (id >= 71000 && id < 71000 + teamCount() && pickMode) {
            game.effects.play(game.selectSound, 1);
            currentTeam = id - 71000;
            randomPick = (randomPick + 1) % memberCount(currentTeam + 1);
            return;
        }
        if (id == 71100) {
            if (mode == 1 && currentTeam != initialTeam && !changeLocked) {
                game.effects.play(game.confirmSound, 1);
                game.teamId = currentTeam + 1;
                game.stateChanged = true;
                changeLocked = true;
                game.leaderboards.statesDirty = true;
                game.saveGlobal();
                game.syncManager.syncUserData(1);
            }
            leave();
        }
    }

    public final void leave() {
        GameState game = RENRIRIO_Android_Main.game;
        pickMode = false;
        game.startTransition(5, 300, 1);
        game.setCanvas(returnScreen != null ? returnScreen : game.settingsScreen);
    }

    @Override
    public final void draw() {
        GameState game = RENRIRIO_Android_Main.game;
        int saved = game.applyLayoutFlags(15, false);
        game.drawBackground(true, false);
        game.drawBackButton(71101, "Back");
        int count = teamCount();
        int cols = columns <= 0 ? 1 : columns;
        int w = game.screenWidth - game.margin * 2;
        int cell = w / cols;
        int top = game.barTop + game.buttonSize + cell / 8;
        GameScreen board = game.leaderboards;
        GameState.fillLayer(0, 16777215);
        game.drawScaledText("Choose your team", game.margin, top, w, cell / 4, 1);
        top += cell / 3;
        int rows = (game.screenHeight - top - cell) / cell;
        int first = Math.max(0, Math.min(firstRow, (count + cols - 1) / cols - rows));
        for (int i = first * cols; i < count && i < (first + rows) * cols; i++) {
            int x = game.margin + i % cols * cell;
            int y = top + (i / cols - first) * cell;
            game.drawButton(null, 71000 + i, 50, x + cell / 16, y + cell / 16, cell * 7 / 8, cell * 7 / 8, 0, 0, 0, true,
                    i == currentTeam ? 16115065 : 9156235);
            TiledBitmapTexture flag = board.flags.length > 0 ? board.flags[board.getFlagIndex(i + 1)] : null;
            if (flag != null && flag.loaded && flag.height > 0) {
                int fh = cell / 2;
                int fw = flag.width * fh / flag.height;
                GameState.drawImage(flag, x + (cell - fw) / 2, y + cell / 8, fw, fh, 16777215);
            } else {
                board.getFlagIndex(i + 1);
            }
            game.drawScaledText(teamName(i), x + cell / 8, y + cell * 5 / 8, cell * 3 / 4, cell / 6, 1);
        }
        int bottom = game.screenHeight - cell * 3 / 4;
        if (currentTeam >= 0 && currentTeam < 128 && board.entryCounts[currentTeam] > 0) {
            Object member = board.entryData[currentTeam][randomPick % board.entryCounts[currentTeam]];
            if (member != null) {
                game.drawScaledText("Top player: " + member, game.margin, bottom - cell / 3, w, cell / 5, 1);
            }
        }
        game.drawButton(currentTeam != initialTeam ? "Join Team" : "Keep Team", 71100, 50, game.screenWidth / 4, bottom,
                game.screenWidth / 2, cell / 2, 0, 0, 0, true, 16115065);
        game.applyLayoutFlags(saved, true);
        game.updateFrameDelay();
        finishFrame();
    }
}
