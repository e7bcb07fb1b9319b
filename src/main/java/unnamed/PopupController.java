package unnamed;

import android.os.SystemClock;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

/**
 * The modal popup of the menus and the table (game.popup). state is the open popup, 0 when none:
 * 5 the statistics of the current game, 9 a leaderboard reward waiting to be collected (pendingIndex
 * into GameScreen's rewards), 10 the Facebook connect prompt (pendingCommand tells where it was asked
 * from: 1 home, 2 post-game leaderboard, 8 settings), 14 the free-coins video offer. The screens
 * draw it over themselves while state is not 0 and hand it their button ids (handleInput) and touch
 * phases (onTouch). Its buttons: 53004 the main action, 17400 close; Back (2) closes too, and 53005
 * (the statistics button) closes the statistics again. It fades in over 200 ms (fadeAlpha, -1 until
 * the first frame). drawNotice draws the post-game offline notice, closed by 1351.
 */
public final class PopupController {
    public int state;
    public int fadeAlpha = -1;
    public int openTime;
    public int pendingCommand;
    public int pendingIndex = -1;
    public int style;
    public boolean transparent;
    public int boxX, boxY, boxW, boxH;

    public final void open(int id) {
        if (id != 5 && id != 9 && id != 10 && id != 14) {
            return;
        }
        if (id == 9 && pendingIndex < 0) {
            return;
        }
        this.state = id;
        this.pendingCommand = 0;
        this.fadeAlpha = -1;
        this.openTime = (int) SystemClock.uptimeMillis();
        GameState game = RENRIRIO_Android_Main.game;
        game.effects.play(game.selectSound, 1);
    }

    public final void dismiss() {
        this.state = 0;
        this.fadeAlpha = -1;
    }

    /** A button id or Back while the popup is open. */
    public final void handleInput(int id) {
        int open = this.state;
        if (open == 0) {
            if (id == 53005) {
                open(5);
            }
            return;
        }
        GameState game = RENRIRIO_Android_Main.game;
        if (id == 2 || id == 17400 || id == 53005 && open == 5) {
            game.effects.play(game.backSound, 1);
            if (open == 9) {
                collectReward();
            }
            dismiss();
            return;
        }
        if (id != 53004) {
            return;
        }
        game.effects.play(game.confirmSound, 1);
        dismiss();
        if (open == 10) {
            if (ConnectivityCheck.networkState() == 0) {
                HintLayer.showNoNetworkDialog();
                return;
            }
            game.loginWithFacebook(this.pendingCommand);
        } else if (open == 14) {
            int coins = game.getValueAt(47);
            game.recordMove(coins <= 0 ? 100 : coins, 8, "rewarded_CH_offer");
        } else if (open == 9) {
            collectReward();
        }
    }

    /** A touch phase: a release outside the box closes the popup, nothing else reaches the screen. */
    public final void onTouch(int phase) {
        if (this.state == 0 || phase != 2) {
            return;
        }
        GameState game = RENRIRIO_Android_Main.game;
        int x = game.touchX;
        int y = game.touchY;
        int elapsed = (int) SystemClock.uptimeMillis() - this.openTime;
        if (elapsed > 300 && game.pressedZoneId == -1 && (x < boxX || x >= boxX + boxW || y < boxY || y >= boxY + boxH)) {
            handleInput(17400);
        }
    }

    /** Frees the popup's image before a GL reload: its frame (game.frameImage), which draw() loads again. */
    public final void release() {
        TiledBitmapTexture frame = RENRIRIO_Android_Main.game.frameImage;
        if (frame != null) {
            frame.release();
        }
    }

    /** Pays the waiting leaderboard reward once. */
    public final void collectReward() {
        GameScreen board = RENRIRIO_Android_Main.game.leaderboards;
        int index = this.pendingIndex;
        if (index >= 0 && index < board.rewardCount) {
            RENRIRIO_Android_Main.game.counters.addCounter(GameState.COIN_COUNTER, board.rewardCoins[index]);
            board.rewardCoins[index] = 0;
        }
        this.pendingIndex = -1;
        board.hasReward = false;
    }

    /** Draws the open popup over the screen; call once per frame while state is not 0. */
    public final void draw() {
        int open = this.state;
        if (open == 0) {
            return;
        }
        GameState game = RENRIRIO_Android_Main.game;
        int elapsed = (int) SystemClock.uptimeMillis() - this.openTime;
        int fade = elapsed >= 200 ? 255 : elapsed * 255 / 200;
        if (fade < 255 && 16 < game.fpsCap) {
            game.fpsCap = 16;
        }
        this.fadeAlpha = fade;
        String title;
        String text;
        String action = null;
        String close = "Close";
        if (open == 5) {
            title = "Statistics";
            text = statisticsText(game);
        } else if (open == 9) {
            GameScreen board = game.leaderboards;
            int index = this.pendingIndex;
            int coins = index >= 0 && index < board.rewardCount ? board.rewardCoins[index] : 0;
            int rank = index >= 0 && index < board.rewardCount ? board.rewardRanks[index] : 0;
            title = "Leaderboard Reward";
            text = "You finished #" + rank + " on last week's leaderboard!\nYour reward: " + coins + " coins.";
            action = "Collect";
            close = null;
        } else if (open == 10) {
            title = "Connect";
            text = "Connect with Facebook to compare scores with your friends and play on all your devices.";
            action = "Connect";
            close = "Not Now";
        } else {
            int coins = game.getValueAt(47);
            title = "Free Coins";
            text = "Watch a short video to earn " + (coins <= 0 ? 100 : coins) + " free coins!";
            action = "Watch";
            close = "No Thanks";
        }
        int savedLayout = game.applyLayoutFlags(0, false);
        game.fillScreen(fade * 160 / 255);
        int shortSide = Math.min(game.screenWidth, game.screenHeight);
        int w = shortSide * 85 / 100;
        int textH = w * 55 / 1000;
        int pad = textH;
        int buttonH = textH * 2;
        int titleH = textH * 3 / 2;
        int textHeight = game.drawWrappedText(false, text, 0, 0, w - pad * 2, game.screenHeight, 0, 0, 1, textH);
        int h = pad + titleH + pad + textHeight + pad + buttonH + pad;
        int x = (game.screenWidth - w) / 2;
        int y = (game.screenHeight - h) / 2;
        this.boxX = x;
        this.boxY = y;
        this.boxW = w;
        this.boxH = h;
        int savedAlpha = game.renderer.alpha;
        game.renderer.alpha = fade;
        // The box swallows taps on the screen below it.
        game.renderer.queueRect(x, y, w, h, 0, 24);
        TiledBitmapTexture frame = game.frameImage = GameState.ensureImage(game.frameImage, "/gen_popup__frame.png");
        game.drawScaledTiled(frame, x, y, w, h, frame.width, frame.height, frame.width / 3, frame.height / 3, 1, 16777215, 0);
        GameState.fillLayer(0, 2826530);
        game.drawScaledText(title, x + pad, y + pad, w - pad * 2, titleH, 1);
        game.drawWrappedText(true, text, game.screenWidth / 2, y + pad * 2 + titleH, w - pad * 2, textHeight, 0, 0, 1, textH);
        int buttonY = y + h - pad - buttonH;
        if (action != null && close != null) {
            int buttonW = (w - pad * 3) / 2;
            game.drawButton(close, 17400, 50, x + pad, buttonY, buttonW, buttonH, 0, 0, 0, true, 9156235);
            game.drawButton(action, 53004, 50, x + pad * 2 + buttonW, buttonY, buttonW, buttonH, 0, 0, 0, true, 16115065);
        } else {
            int buttonW = w * 45 / 100;
            game.drawButton(action != null ? action : close, action != null ? 53004 : 17400, 50, x + (w - buttonW) / 2, buttonY, buttonW, buttonH, 0, 0, 0, true, 16115065);
        }
        // the screens hand Back on as the current dialog's id: here the close button
        game.currentDialog = 17400;
        game.renderer.alpha = savedAlpha;
        game.applyLayoutFlags(savedLayout, true);
    }

    /** The statistics of the game on screen (the table's game, or the game chosen on the home screen). */
    public static String statisticsText(GameState game) {
        int type;
        if (game.tableGame != null && game.currentScreen != game.homeScreen && game.currentScreen != game.gameSelect) {
            type = game.tableGame.gameType;
        } else {
            type = game.selectedSlot + 1;
        }
        int plays = 0;
        int wins = 0;
        int streak = 0;
        int best = 0;
        for (int i = 0; i < game.dealSlots.length; i++) {
            DealSlot slot = game.dealSlots[i];
            if (slot != null && slot.gameType == type) {
                plays += slot.plays;
                wins += slot.wins;
                streak = Math.max(streak, slot.streak);
                best = Math.max(best, slot.bestStreak);
            }
        }
        StringBuffer sb = new StringBuffer();
        if (type >= 1 && type <= 16) {
            sb.append(game.strings.getString(type + 931)).append("\n\n");
        }
        sb.append("Games Played: ").append(plays).append('\n');
        sb.append("Games Won: ").append(wins).append('\n');
        sb.append("Win Rate: ").append(plays == 0 ? 0 : wins * 100 / plays).append("%\n");
        sb.append("Current Win Streak: ").append(streak).append('\n');
        sb.append("Best Win Streak: ").append(best);
        return sb.toString();
    }

    /**
     * The post-game notice box (x, y, w, h): its score cannot reach the leaderboards now. Style 2
     * gives it a close button (1351).
     */
    public final void drawNotice(int x, int y, int w, int h) {
        GameState game = RENRIRIO_Android_Main.game;
        game.renderer.queueRect(x, y, w, h, 0, 24);
        TiledBitmapTexture frame = game.frameImage = GameState.ensureImage(game.frameImage, "/gen_popup__frame.png");
        game.drawScaledTiled(frame, x, y, w, h, frame.width, frame.height, frame.width / 3, frame.height / 3, 1, 16777215, 0);
        int textH = w * 55 / 1000;
        int buttonH = this.style == 2 ? textH * 2 : 0;
        GameState.fillLayer(0, 2826530);
        game.drawWrappedText(true, "Leaderboards are not available right now. Connect to the internet to see how your score ranks.",
                x + w / 2, y + textH, w - textH * 2, h - textH * 3 - buttonH, 0, 0, 1, textH);
        if (this.style == 2) {
            int buttonW = w * 4 / 10;
            game.drawButton("OK", 1351, 50, x + (w - buttonW) / 2, y + h - textH - buttonH, buttonW, buttonH, 0, 0, 0, true, 16115065);
        }
    }
}
