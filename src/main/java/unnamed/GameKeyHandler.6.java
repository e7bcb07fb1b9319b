package unnamed;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;
import java.util.UUID;

public final class GameKeyHandler extends BaseScreen {
    public boolean adLoaded;
    public int stage;
    public int animStartTime;
    public int coins;
    public int bonusCoins;
    public int friendBonus;
    public boolean animating2;
    public boolean active2;
    public String playerName;
    public boolean blocked2;
    public FrameState headerBox;
    public FrameState footerBox;
    public TiledBitmapTexture background;
    public int cellIndex;
    public TiledBitmapTexture innerImage;
    public TiledBitmapTexture icon;
    public int retryCount;
    public TiledBitmapTexture deckImage;
    public int activeDragCount;

    /**
     * Runs once when a round is finished: updates the sticker statistics, grants experience and coins,
     * reports the reward and saves the global state.
     */
    public final void onRoundComplete() {
        // adLoaded is set to true further down, so a round is only rewarded and recorded once.
        // Later calls skip everything, including the save.
        if (RENRIRIO_Android_Main.game.cameraInfo.inputLocked
                && RENRIRIO_Android_Main.game.cameraInfo.faceDownFlag && adLoaded == false) {
            // The same three conditions are tested again in negated form further down to choose
            // between submitting the score and sticker selection. Both places must be kept in
            // step.
            RENRIRIO_Android_Main.game.gameSelectState.hasScores = (RENRIRIO_Android_Main.game.getValueAt(6) > 0)
                    && (RENRIRIO_Android_Main.game.stickers.autoPlay) && (RENRIRIO_Android_Main.game.stickers.config != null);
            if (RENRIRIO_Android_Main.game.gameSelectState.hasScores) {
                // Each game type has its own bonus condition. OR-ing bit 0 means any number of
                // matches still sets a single flag.
                if ((RENRIRIO_Android_Main.game.cameraInfo.gameType == 1)
                        && (RENRIRIO_Android_Main.game.touchCount <= 2)
                        && ((RENRIRIO_Android_Main.game.cameraInfo.seedBytes[0] == 0) || (RENRIRIO_Android_Main.game.cameraInfo.seedBytes[0] == 1))) {
                    RENRIRIO_Android_Main.game.cameraInfo.bonusCounter |= 1;
                }
                if ((RENRIRIO_Android_Main.game.cameraInfo.gameType == 3) && (RENRIRIO_Android_Main.game.pressCount != 15)) {
                    RENRIRIO_Android_Main.game.cameraInfo.bonusCounter |= 1;
                }
                if ((RENRIRIO_Android_Main.game.cameraInfo.gameType == 4) && (!RENRIRIO_Android_Main.game.cameraInfo.isPileLocked(28))) {
                    RENRIRIO_Android_Main.game.cameraInfo.bonusCounter |= 1;
                }
                if ((RENRIRIO_Android_Main.game.cameraInfo.gameType == 5) && (RENRIRIO_Android_Main.game.cameraInfo.pileSize(28) >= 5)) {
                    RENRIRIO_Android_Main.game.cameraInfo.bonusCounter |= 1;
                }
                if ((RENRIRIO_Android_Main.game.cameraInfo.gameType == 6) && (RENRIRIO_Android_Main.game.wasTouched)) {
                    RENRIRIO_Android_Main.game.cameraInfo.bonusCounter |= 1;
                }
                if ((RENRIRIO_Android_Main.game.cameraInfo.gameType == 7)
                        && (!RENRIRIO_Android_Main.game.cameraInfo.isPileLocked(8))
                        && (!RENRIRIO_Android_Main.game.cameraInfo.isPileLocked(9))
                        && (!RENRIRIO_Android_Main.game.cameraInfo.isPileLocked(10))
                        && (!RENRIRIO_Android_Main.game.cameraInfo.isPileLocked(11))
                        && (RENRIRIO_Android_Main.game.cameraInfo.topCard(0).value == RENRIRIO_Android_Main.game.cameraInfo.topCard(4).value) && (RENRIRIO_Android_Main.game.cameraInfo.topCard(
                                4).value == RENRIRIO_Android_Main.game.cameraInfo.topCard(
                                8).value) && (RENRIRIO_Android_Main.game.cameraInfo.topCard(1).value == RENRIRIO_Android_Main.game.cameraInfo.topCard(5).value) && (RENRIRIO_Android_Main.game.cameraInfo.topCard(
                                5).value == RENRIRIO_Android_Main.game.cameraInfo.topCard(
                                        9).value) && (RENRIRIO_Android_Main.game.cameraInfo.topCard(2).value == RENRIRIO_Android_Main.game.cameraInfo.topCard(6).value) && (RENRIRIO_Android_Main.game.cameraInfo.topCard(
                                                6).value == RENRIRIO_Android_Main.game.cameraInfo.topCard(
                                                        10).value) && (RENRIRIO_Android_Main.game.cameraInfo.topCard(3).value == RENRIRIO_Android_Main.game.cameraInfo.topCard(7).value) && (RENRIRIO_Android_Main.game.cameraInfo.topCard(
                                                                7).value == RENRIRIO_Android_Main.game.cameraInfo.topCard(
                                                                        11).value)) {
                    RENRIRIO_Android_Main.game.cameraInfo.bonusCounter |= 1;
                }
                if ((RENRIRIO_Android_Main.game.cameraInfo.gameType == 8) && (RENRIRIO_Android_Main.game.wasTouched)) {
                    RENRIRIO_Android_Main.game.cameraInfo.bonusCounter |= 1;
                }
                if ((RENRIRIO_Android_Main.game.cameraInfo.gameType == 10) && (RENRIRIO_Android_Main.game.cameraInfo.pileSize(7) >= 5)) {
                    RENRIRIO_Android_Main.game.cameraInfo.bonusCounter |= 1;
                }
                if ((RENRIRIO_Android_Main.game.cameraInfo.gameType == 16) && (RENRIRIO_Android_Main.game.isEnabled)) {
                    RENRIRIO_Android_Main.game.cameraInfo.bonusCounter |= 1;
                }
                if ((RENRIRIO_Android_Main.game.cameraInfo.gameType == 2) && (RENRIRIO_Android_Main.game.cameraInfo.seedBytes[0] == 2)) {
                    RENRIRIO_Android_Main.game.cameraInfo.bonusCounter |= 1;
                }
                // Only the 1024 cells that have a link (index 0 or above) and are playable get
                // their current progress copied into maxValues.
                for (int i = 0; i < 1024; i++) {
                    if ((RENRIRIO_Android_Main.game.stickers.cellLinks[i] >= 0) && (RENRIRIO_Android_Main.game.stickers.isPlayable(i))) {
                        RENRIRIO_Android_Main.game.stickers.maxValues[i] = RENRIRIO_Android_Main.game.stickers.getProgress(i);
                    }
                }
                StickerManager stickers = RENRIRIO_Android_Main.game.stickers;
                byte g = RENRIRIO_Android_Main.game.cameraInfo.gameType;
                byte v = RENRIRIO_Android_Main.game.currentItem.variant;
                // Integer division truncates, e.g. 65432 becomes 65.
                int mt = RENRIRIO_Android_Main.game.cameraInfo.moveCounter / 1000;
                int gs = RENRIRIO_Android_Main.game.score;
                int gu = RENRIRIO_Android_Main.game.cameraInfo.undoMoves;
                int gh = RENRIRIO_Android_Main.game.cameraInfo.hintCount;
                int gv = RENRIRIO_Android_Main.game.slotC;
                int gt = RENRIRIO_Android_Main.game.lastSlotB;
                int gr = RENRIRIO_Android_Main.game.slotD;
                boolean gc = RENRIRIO_Android_Main.game.cameraInfo.hasWon;
                int gl = RENRIRIO_Android_Main.game.rankVer;
                int ge = RENRIRIO_Android_Main.game.cameraInfo.bonusCounter;
                int var = 0;
                int[] countsNormal = stickers.countsNormal;
                int[] cfIds = stickers.cfIds;
                int[] cbIds = stickers.cbIds;
                int[] bgIds = stickers.bgIds;
                int[][] nestedSlots = stickers.nestedSlots;
                // This is whole seconds since the epoch, truncated to int.
                int sq = (int) (System.currentTimeMillis() / 1000L);
                // Remember up to 10 distinct ids of each kind
                for (var = 0; (var < stickers.bgCount) && (bgIds[var] != gr); var++) {
                }
                // An id is appended only when the scan found no match. Once 10 distinct ids are
                // stored, new ones are dropped.
                if ((var == stickers.bgCount) && (stickers.bgCount < 10)) {
                    stickers.bgCount += 1;
                    bgIds[var] = gr;
                }
                for (var = 0; (var < stickers.cbCount) && (cbIds[var] != gv); var++) {
                }
                if ((var == stickers.cbCount) && (stickers.cbCount < 10)) {
                    stickers.cbCount += 1;
                    cbIds[var] = gv;
                }

                for (var = 0; (var < stickers.cfCount) && (cfIds[var] != gt); var++) {
                }
                if ((var == stickers.cfCount) && (stickers.cfCount < 10)) {
                    stickers.cfCount += 1;
                    cfIds[var] = gt;
                }

                // Keep the last 25 timestamps; once full, the oldest one is replaced
                if (countsNormal[0] < 25) {
                    nestedSlots[0][countsNormal[0]] = sq;
                    countsNormal[0] += 1;
                } else {
                    // This picks the slot holding the smallest timestamp. A clock set backwards
                    // makes the new entry the one replaced next time.
                    var = 0;
                    for (int i = 1; i < 25; i++) {
                        int[] slots = nestedSlots[0];
                        if (slots[var] > slots[i]) {
                            var = i;
                        }
                    }
                    nestedSlots[0][var] = sq;
                }
                // Row 0 counts every round and row g counts this game type. g must be a valid
                // index into countsNormal, nestedSlots, fiveCounts and flagsC.
                if (countsNormal[g] < 25) {
                    nestedSlots[g][countsNormal[g]] = sq;
                    countsNormal[g] += 1;
                } else {
                    var = 0;
                    for (int i = 1; i < 25; i++) {
                        int[] slots = nestedSlots[g];
                        if (slots[var] > slots[i]) {
                            var = i;
                        }
                    }
                    nestedSlots[g][var] = sq;
                }
                stickers.fiveCounts[0] += 1;
                stickers.fiveCounts[g] += 1;
                stickers.countF0 = 0;
                stickers.counters[0] = 0;
                stickers.counters[1] = 0;
                stickers.counters[2] = 0;
                for (int i = 1; i < 17; i++) {
                    stickers.emittedFlags[i] = false;
                }
                stickers.updateGoals(true, true, g, mt, gs, gu, gh, gc, gl, ge, false);
                stickers.flagsC[0] = true;
                stickers.flagsC[g] = true;
                stickers.byteH = 1;
                stickers.counterD = 0;
                // Bit 0 marks any game and bit g marks this type. Types up to 16 fit in the int.
                stickers.counter = (stickers.counter | 1 << g | 1);
            }
            // The flag is set before any XP or coins are granted, so the guard already blocks a
            // repeat call while this one is running.
            adLoaded = true;
            StringBuffer sb = new StringBuffer(1024);
            AbTestStats cs = RENRIRIO_Android_Main.game.currentItem;
            for (int i = 0; i < cs.gameType - 1; i++) {
                int count = RENRIRIO_Android_Main.game.gameCounts[i];
            }
            // With an empty seed the style counts as 0, so the first branch of each style choice
            // is taken.
            byte style = (byte) (RENRIRIO_Android_Main.game.cameraInfo.seedLength > 0 ? RENRIRIO_Android_Main.game.cameraInfo.seedBytes[0] : 0);
            if (RENRIRIO_Android_Main.game.cameraInfo.faceDownFlag) {
                int var = 0;
                RENRIRIO_Android_Main.game.filterParamA = RENRIRIO_Android_Main.game.cameraInfo.gameType;
                // A game type with no case here leaves var at 0. Then no XP is added and
                // updateLevel is not called.
                switch (RENRIRIO_Android_Main.game.cameraInfo.gameType) {
                    case 1:
                        if (style == 0) {
                            var = RENRIRIO_Android_Main.game.cardWidth;
                        } else if (style == 1) {
                            var = RENRIRIO_Android_Main.game.cardHeight;
                        } else if (style == 2) {
                            var = RENRIRIO_Android_Main.game.klondikeStyle3Xp;
                        } else {
                            var = RENRIRIO_Android_Main.game.klondikeStyle4Xp;
                        }
                        break;
                    case 2:
                        if (style == 0) {
                            var = RENRIRIO_Android_Main.game.spiderStyle1Xp;
                        } else if (style == 1) {
                            var = RENRIRIO_Android_Main.game.spiderStyle2Xp;
                        } else {
                            var = RENRIRIO_Android_Main.game.spiderStyle3Xp;
                        }
                        break;
                    case 3:
                        var = RENRIRIO_Android_Main.game.freecellXp;
                        break;
                    case 4:
                        var = RENRIRIO_Android_Main.game.pyramidXp;
                        break;
                    case 5:
                        if (style == 0) {
                            var = RENRIRIO_Android_Main.game.timeLimitH;
                        } else {
                            var = RENRIRIO_Android_Main.game.timeLimitI;
                        }
                        break;
                    case 6:
                        var = RENRIRIO_Android_Main.game.chineseXp;
                        break;
                    case 7:
                        var = RENRIRIO_Android_Main.game.kingsCornerXp;
                        break;
                    case 8:
                        var = RENRIRIO_Android_Main.game.scorpionXp;
                        break;
                    case 9:
                        var = RENRIRIO_Android_Main.game.timeLimitM;
                        break;
                    case 10:
                        if (style == 0) {
                            var = RENRIRIO_Android_Main.game.golfStyle1Xp;
                        } else {
                            var = RENRIRIO_Android_Main.game.golfStyle2Xp;
                        }
                        break;
                    case 11:
                        var = RENRIRIO_Android_Main.game.canfieldXp;
                        break;
                    case 12:
                        var = RENRIRIO_Android_Main.game.timeLimitQ;
                        break;
                    case 13:
                        var = RENRIRIO_Android_Main.game.russianXp;
                        break;
                    case 14:
                        var = RENRIRIO_Android_Main.game.harpXp;
                        break;
                    case 15:
                        var = RENRIRIO_Android_Main.game.spideretteXp;
                        break;
                    case 16:
                        var = RENRIRIO_Android_Main.game.pokerXp;
                        break;
                }
                RENRIRIO_Android_Main.game.pendingXp = 0;
                RENRIRIO_Android_Main.game.baseXp = var;
                RENRIRIO_Android_Main.game.xpBonusActive = var;
                // nd is the width of the current level. At index 0 it is the first entry itself;
                // otherwise it is the difference between neighbours. For example, entries 100 and
                // 250 at index 1 give nd = 150. nd must not be zero, because the next lines divide
                // by it.
                int nd = RENRIRIO_Android_Main.game.cachedFrameIndex == 0 ? RENRIRIO_Android_Main.game.frameTimes[RENRIRIO_Android_Main.game.cachedFrameIndex] :
                        RENRIRIO_Android_Main.game.frameTimes[RENRIRIO_Android_Main.game.cachedFrameIndex] - RENRIRIO_Android_Main.game.frameTimes[RENRIRIO_Android_Main.game.cachedFrameIndex - 1];
                // Slot 6 is read here, before the new XP is written back to it below. Moving the
                // write earlier would change ni and the duration.
                int nu = (int) RENRIRIO_Android_Main.game.inputHandler.readValue(6);
                int ni = RENRIRIO_Android_Main.game.adjustOffset(RENRIRIO_Android_Main.game.cachedFrameIndex, nu);
                // Experience is kept in 14-bit fixed point
                if (RENRIRIO_Android_Main.game.cachedFrameIndex < RENRIRIO_Android_Main.game.levelCount) {
                    // Experience is kept in 14-bit fixed point, and the rank factor is per mille.
                    // The shift applies after the addition, so any fraction already held in
                    // xpAccumulator counts toward the preview. For example, 20 XP at factor 1500
                    // gives 20*16384*1500/1000 = 491520, and 491520 >> 14 = 30. The long cast
                    // keeps the product from overflowing int.
                    RENRIRIO_Android_Main.game.xpBonusOffset = RENRIRIO_Android_Main.game.xpAccumulator
                            + (int) ((long) (RENRIRIO_Android_Main.game.xpBonusActive << 14) * RENRIRIO_Android_Main.game.rankFactors[RENRIRIO_Android_Main.game.cachedFrameIndex] / 1000L) >> 14;
                } else {
                    // Past the last level no fractional bonus is previewed, and the accumulator
                    // below is left untouched.
                    RENRIRIO_Android_Main.game.xpBonusOffset = 0;
                }
                // The duration scales with how far into the level the player will be. For example,
                // ni 50 plus offset 30 with nd 160 gives 80*1500/160 = 750.
                RENRIRIO_Android_Main.game.xpIncrementDuration = (ni + RENRIRIO_Android_Main.game.xpBonusOffset) * 1500 / nd;
                if (var != 0) {
                    if (RENRIRIO_Android_Main.game.cachedFrameIndex < RENRIRIO_Android_Main.game.levelCount) {
                        // This adds the scaled XP, writes the whole part into slot 6 and keeps
                        // only the low 14 bits as a carried fraction. For example, 496520 writes
                        // 30 (30*16384 = 491520) and keeps 5000 for the next round.
                        RENRIRIO_Android_Main.game.xpAccumulator += (int) ((long) (var << 14) * RENRIRIO_Android_Main.game.rankFactors[RENRIRIO_Android_Main.game.cachedFrameIndex]
                                / 1000L);
                        RENRIRIO_Android_Main.game.inputHandler.writeValue(6, RENRIRIO_Android_Main.game.xpAccumulator >> 14);
                        RENRIRIO_Android_Main.game.xpAccumulator &= 0x3FFF;
                    }
                    // This is only reached when some XP was granted, even if the player is already
                    // past the last level.
                    RENRIRIO_Android_Main.game.updateLevel(true);
                }
                coins = 0;
                if (RENRIRIO_Android_Main.game.cameraInfo.faceDownFlag) {
                    coins += RENRIRIO_Android_Main.game.coinsWonPerGame;
                }
                bonusCoins = 0;
                friendBonus = 0;
                if (RENRIRIO_Android_Main.game.dailyBonusDisabled) {
                    if (RENRIRIO_Android_Main.game.dailyReturnPct > 0) {
                        // The multiplication happens before dividing by 100. For example, 100
                        // coins at 10 percent with bonus level 2 gives 3*1000/100 = 30. Fractions
                        // are truncated.
                        bonusCoins = (RENRIRIO_Android_Main.game.dailyBonusLevel + 1) * (RENRIRIO_Android_Main.game.dailyReturnPct * coins) / 100;
                        coins += bonusCoins;
                    }
                    // Without a ready session the friend count is cleared, so no friend bonus is
                    // paid and the stored count stays 0.
                    if (!FacebookConnectManager.isSessionReady()) {
                        RENRIRIO_Android_Main.game.friendCount = 0;
                    }
                    if (RENRIRIO_Android_Main.game.friendCount > 0) {
                        friendBonus = RENRIRIO_Android_Main.game.friendCount * RENRIRIO_Android_Main.game.coinsPerFriend;
                        coins += friendBonus;
                    }
                }
                stage = 1;
                animStartTime = 0;
                // Only the first of the 23 slots matching both game type and variant sets the
                // label. If none match, playerName keeps its earlier value.
                for (int i = 0; i < 23; i++) {
                    if (RENRIRIO_Android_Main.game.dealSlots[i].gameType == RENRIRIO_Android_Main.game.cameraInfo.gameType && RENRIRIO_Android_Main.game.dealSlots[i].variant == RENRIRIO_Android_Main.game.currentItem.variant) {
                        sb.setLength(0);
                        RENRIRIO_Android_Main.game.cardPile.appendLabel(RENRIRIO_Android_Main.game.dealSlots[i].labelA, sb);
                        if (RENRIRIO_Android_Main.game.dealSlots[i].labelB >= 0) {
                            sb.append(" - ");
                            RENRIRIO_Android_Main.game.cardPile.appendLabel(RENRIRIO_Android_Main.game.dealSlots[i].labelB, sb);
                        }
                        playerName = sb.toString();
                        break;
                    }
                }
                RENRIRIO_Android_Main.game.stickers.flagsN0[2] = false;
                RENRIRIO_Android_Main.game.stickers.flagsN0[1] = false;
                RENRIRIO_Android_Main.game.stickers.flagsN0[0] = false;
                RENRIRIO_Android_Main.game.inputHandler.writeValue(0, coins);
                // coinIndex must be at least 1. Zero coins fall into the losses branch and add
                // nothing.
                if (coins > 0) {
                    RENRIRIO_Android_Main.game.coinGains[RENRIRIO_Android_Main.game.coinIndex - 1] += coins;
                } else {
                    RENRIRIO_Android_Main.game.coinLosses[RENRIRIO_Android_Main.game.coinIndex - 1] += coins;
                }
                // A reward event is only sent for a nonzero amount, and only when analytics exist.
                if (coins != 0) {
                    StringBuffer sb1 = new StringBuffer(1024).append("{\"coins\":").append(coins).append("}");
                    if (RENRIRIO_Android_Main.game.analytics != null) {
                        AnalyticsEvent ae = EventLogBuffer.createSnapshot("reward:collected");
                        ae.addParam("feature", "round_completed");
                        ae.addLongParam(0L, "is_for_ads");
                        ae.addParam("reward_reason", "");
                        ae.addParam("reward", sb1.toString());
                        ae.send();
                    }
                }
                // When stickers cannot run, a fresh progress id is created before the score is
                // submitted. Otherwise sticker selection starts from its first frame.
                if ((RENRIRIO_Android_Main.game.getValueAt(6) <= 0) || (!RENRIRIO_Android_Main.game.stickers.autoPlay) || (RENRIRIO_Android_Main.game.stickers.config == null)) {
                    RENRIRIO_Android_Main.game.progressUuid = UUID.randomUUID().toString();
                    RENRIRIO_Android_Main.game.submitScore(false);
                } else {
                    RENRIRIO_Android_Main.game.gameSelectState.stickerMode = true;
                    RENRIRIO_Android_Main.game.gameSelectState.stickerSelectTime = 0;
                    RENRIRIO_Android_Main.game.gameSelectState.stickerAnimIndex = 0;
                    RENRIRIO_Android_Main.game.gameSelectState.stickerSelectBase = 0;
                    RENRIRIO_Android_Main.game.stickers.animating = false;
                    RENRIRIO_Android_Main.game.gameSelectState.loadingFlag = false;
                }
            }
            // Global state is saved after coins, XP and sticker data have all been updated, so
            // every one of them is stored together.
            RENRIRIO_Android_Main.game.saveGlobal();
            int sg = RENRIRIO_Android_Main.game.coinGains[(RENRIRIO_Android_Main.game.coinIndex - 1)];
            int sh = RENRIRIO_Android_Main.game.coinLosses[(RENRIRIO_Android_Main.game.coinIndex - 1)];
            byte gameType = RENRIRIO_Android_Main.game.cameraInfo.gameType;
            byte variant = RENRIRIO_Android_Main.game.currentItem.variant;
        }
    }
}
