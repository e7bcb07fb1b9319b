package unnamed;

import static com.renririo.chinese.solitaire.StartRunner.screen;
import static com.renririo.chinese.solitaire.StartRunner.zone;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renririo.chinese.solitaire.StartRunner;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The 16 card tables inside the running program: the launcher activity is started and run to the
 * home screen, each deal is started by the program's own command (MenuCommandHandler 201-216) and
 * played through the table's API (applyMove2) and the table screen's undo.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
public class TableGamesTest extends ProgramDriver {
    /** Table class and card count of commands 201..216. */
    static final Class[] TABLES = {SolitaireVariant.class, JokerGame.class, SolitaireVariant.class, PyramidSolitaire.class,
            PyramidSolitaire.class, SolitaireVariant.class, ChineseSolitaireRules.class, SolitaireVariant.class,
            SolitaireVariant2.class, SolitaireVariant.class, SolitaireVariant.class, SolitaireVariant.class,
            RussianSolitaire.class, SolitaireVariant.class, SolitaireVariant2.class, PokerSolitaire.class};
    static final int KLONDIKE = 1, SPIDER = 2, GOLF = 10, YUKON = 9, RUSSIAN = 13, HARP = 14;

    @Before
    public void startToHome() throws Exception {
        start();
        // A new player first gets the first-run choice; the program's home command leaves it.
        if (screen().equals("FtueFlipScreen")) {
            command(5);
            run.framesUntil(100, "HintLayer");
        }
        assertEquals("HintLayer", screen());
    }

    /** Starts deal n (1..16) by its command and runs frames until the cards are dealt. */
    TableGame deal(int n) throws Exception {
        run.gl(() -> {
            game().commands.handleCommand(200 + n);
            return null;
        });
        pickTheme();
        TableGame table = game().tableGame;
        assertEquals("command " + (200 + n), TABLES[n - 1], table.getClass());
        for (int i = 0; i < 400 && table.dealing; i++) {
            run.frame();
        }
        assertFalse("deal " + n + " still dealing", table.dealing);
        int cards = 0;
        for (int p = 0; p < table.tableau.pileCount; p++) {
            cards += cards(table, p).size();
        }
        assertEquals("cards of deal " + n, n == SPIDER || n == HARP ? 104 : 52, cards);
        return table;
    }

    static ArrayList<Card> cards(TableGame table, int pile) {
        return (ArrayList<Card>) table.tableau.piles[pile].cards;
    }

    /** The board as the undo snapshots keep it: streak, flags and every pile's packed cards. */
    static byte[] board(TableGame table) {
        MoveRecord record = new MoveRecord(table.tableau);
        return Arrays.copyOf((byte[]) record.data, record.size);
    }

    /** Taps cards and, when a tap asks for a target, tries each pile, until the table records a move. */
    static boolean makeLegalMove(TableGame table) {
        int head = table.history.head;
        CardMove move = new CardMove(3);
        for (int p = 0; p < table.tableau.pileCount; p++) {
            int size = cards(table, p).size();
            for (int i = size - 1; i >= 0; i--) {
                if (i < size - 1 && !cards(table, p).get(i).faceUp) {
                    break;
                }
                move.pile = p;
                move.index = i;
                int result = table.applyMove2(0, move);
                if (table.history.head != head) {
                    return true;
                }
                if ((result & 0x20) != 0) {
                    for (int q = 0; q < table.tableau.pileCount; q++) {
                        if (q != p) {
                            move.pile = q;
                            move.index = cards(table, q).size() - 1;
                            table.applyMove2(1, move);
                            if (table.history.head != head) {
                                return true;
                            }
                        }
                    }
                }
                table.resetSelection();
            }
        }
        return false;
    }

    /** Moves the cursor's card (pile from, index) to pile to, as a drop does. */
    static int moveTo(TableGame table, int from, int index, int to) {
        table.cursor.pile = from;
        table.cursor.index = index;
        CardMove target = new CardMove(3);
        target.pile = to;
        target.index = cards(table, to).size() - 1;
        return table.applyMove2(1, target);
    }

    /** Replaces every pile's cards and records the board, so the table plays on from it. */
    static void setBoard(TableGame table, Card[][] piles) {
        for (int p = 0; p < table.tableau.pileCount; p++) {
            cards(table, p).clear();
            if (p < piles.length && piles[p] != null) {
                cards(table, p).addAll(Arrays.asList(piles[p]));
            }
        }
        table.afterMove();
    }

    /** On a Klondike table one move from won (all but the last king home), the player moves that king home. */
    static void playLastKing(StartRunner runner, TableGame table) throws Exception {
        runner.gl(() -> {
            setBoard(table, new Card[][] {run(1, 1, 13), run(2, 1, 13), run(3, 1, 13), run(4, 1, 12), null, null, null, {up(13, 4)}});
            return moveTo(table, 7, 0, 3);
        });
    }

    static Card up(int rank, int suit) {
        return new Card(true, (byte) rank, (byte) suit);
    }

    /** Ranks from..to of suit, face up, from the bottom. */
    static Card[] run(int suit, int from, int to) {
        Card[] cards = new Card[to - from + 1];
        for (int r = from; r <= to; r++) {
            cards[r - from] = up(r, suit);
        }
        return cards;
    }

    @Test
    public void autoCompleteFinishesNearlyWonDeal() throws Exception {
        // Klondike with ace..10 of each suit home and the court cards in runs; the jack of the
        // fourth suit going home lets the table collect the rest by itself.
        TableGame table = deal(KLONDIKE);
        run.frame();
        assertTrue(run.tapZone(1201));
        run.gl(() -> {
            setBoard(table, new Card[][] {run(1, 1, 10), run(2, 1, 10), run(3, 1, 10), run(4, 1, 10), null, null, null,
                    {up(13, 1), up(12, 1), up(11, 1)}, {up(13, 2), up(12, 2), up(11, 2)}, {up(13, 3), up(12, 3), up(11, 3)},
                    {up(13, 4), up(12, 4)}, {up(11, 4)}});
            return null;
        });
        assertTrue((run.gl(() -> moveTo(table, 11, 0, 3)) & 0x40) != 0);
        for (int i = 0; i < 300 && !table.autoMoved; i++) {
            run.frame();
        }
        // While the cards fly home by themselves, a tap finishes the collection at once.
        assertFalse(table.gameFinished);
        run.step("tap 540 900");
        assertTrue("auto-completed and won", table.gameWon && table.gameFinished);
    }

    @Test
    public void wonDealEndsOnPostGameScreen() throws Exception {
        // The last king goes home: the you-win screen plays, its Continue (140003) opens the
        // post-game screen, and New Game there goes to the pregame screen.
        TableGame table = deal(KLONDIKE);
        run.frame();
        assertTrue(run.tapZone(1201));
        playLastKing(run, table);
        for (int i = 0; i < 300 && zone(140003) < 0; i++) {
            run.frame();
        }
        assertTrue("the round was paid", game().tableScreen.roundRecorded);
        // The results modal (last week's team rank; opened here, as the program has no caller of
        // beginResult) over the ended round: the table draws it, its close (80000) ends it and
        // the round summary's Continue is back.
        run.gl(() -> {
            game().resultsScreen.periodIndex = 1;
            game().resultsScreen.beginResult(3);
            return null;
        });
        for (int i = 0; i < 16; i++) {
            run.frame(); // its 400 ms opening
        }
        assertTrue("results modal drawn", game().resultsScreen.isActive() && zone(80000) > 0);
        assertTrue(run.tapZone(80000));
        for (int i = 0; i < 60 && (game().resultsScreen.isActive() || zone(140003) < 0); i++) {
            run.frame();
        }
        assertFalse("results modal closed", game().resultsScreen.isActive());
        assertTrue(run.tapZone(140003));
        for (int i = 0; i < 100 && (zone(17900) < 0 || game().animating2); i++) {
            run.frame();
        }
        assertEquals("PostGameScreen", screen());
        // The win earned the catalogue's any-game sticker (id 1), which the post-game screen shows.
        assertTrue(game().stickers.isOwned(1));
        assertEquals(1, game().stickers.revealIds[0]);
        // It shows that sticker with its "new" tag, and keeps New Game and Score frame after frame.
        for (int i = 0; i < 30; i++) {
            run.frame();
            assertTrue("New Game on frame " + i, zone(17900) >= 0);
            assertTrue("Score on frame " + i, zone(17902) >= 0);
        }
        assertTrue(run.tapZone(17900));
        run.frame();
        assertEquals("PregameScreen", screen());
    }

    /** A lost deal opens the out-of-moves dialog; its Undo Last Move (1309) undoes the last move and closes it. */
    @Test
    public void lossOpensOutOfMovesDialog() throws Exception {
        TableGame table = deal(GOLF);
        run.frames(10);
        assertTrue(run.tapZone(1201)); // the first-play prompt's OK
        int head = table.history.head;
        assertTrue(run.gl(() -> makeLegalMove(table)));
        run.gl(() -> {
            table.applyResult(8);
            return null;
        });
        for (int i = 0; i < 60 && zone(1310) < 0; i++) {
            run.frame();
        }
        assertTrue(table.gameFinished && !table.gameWon);
        assertEquals(1309, game().currentDialog);
        assertTrue("Restart button", zone(1310) >= 0);
        run.frames(30); // the dialog's opening
        assertTrue(run.tapZone(1309));
        run.frames(10);
        assertEquals(head, table.history.head);
        assertTrue("dialog closed", zone(1310) < 0);
    }

    /** On a game visited before (left once, here by the main menu), the HUD undo undoes and opens no out-of-moves dialog. */
    @Test
    public void hudUndoOpensNoOutOfMovesDialog() throws Exception {
        deal(KLONDIKE);
        run.frames(10);
        assertTrue(run.tapZone(1201)); // the first-play prompt's OK
        mainMenu();
        assertTrue(run.tapZone(17100)); // Resume
        toTable();
        TableGame table = game().tableGame;
        int head = table.history.head;
        assertTrue(run.gl(() -> makeLegalMove(table)));
        assertTrue(run.tapZone(51001));
        run.frames(10);
        assertEquals(head, table.history.head);
        assertTrue("no out-of-moves dialog", zone(1310) < 0 && !game().tableScreen.canUndo);
    }

    @Test
    public void everyGameDealsMovesAndUndoes() throws Exception {
        for (int n = 1; n <= 16; n++) {
            TableGame table = deal(n);
            byte[] before = board(table);
            int head = table.history.head;
            assertTrue("a legal move in game " + n, run.gl(() -> makeLegalMove(table)));
            assertEquals("move recorded in game " + n, head + 1, table.history.head);
            assertFalse("the move changed board " + n, Arrays.equals(before, board(table)));
            run.gl(() -> {
                game().tableScreen.undoMove();
                return null;
            });
            assertEquals("undo of game " + n, head, table.history.head);
            assertArrayEquals("board after undo in game " + n, before, board(table));
        }
    }

    /** An undo's score label (a flyer) moves by the frame's time step and is retired at the end of its legs. */
    @Test
    public void undoScoreLabelFliesAndIsRetired() throws Exception {
        TableGame table = deal(KLONDIKE);
        assertTrue(run.gl(() -> makeLegalMove(table)));
        run.gl(() -> {
            game().tableScreen.undoMove();
            return null;
        });
        assertNotNull(table.flyers);
        run.frames(120);
        assertNull(table.flyers);
    }

    @Test
    public void savedDealResumes() throws Exception {
        TableGame table = deal(KLONDIKE);
        byte[] dealt = board(table);
        assertTrue(run.gl(() -> makeLegalMove(table)));
        byte[] played = board(table);
        int head = table.history.head;
        run.gl(() -> {
            game().saveGameSlot();
            // Home "Resume" of the selected game: a new table, loaded from the save.
            game().selectedSlot = 0;
            game().showOffers(true);
            return null;
        });
        TableGame resumed = game().tableGame;
        assertNotSame(table, resumed);
        assertArrayEquals(played, board(resumed));
        assertEquals(head, resumed.history.head);
        run.gl(() -> {
            game().tableScreen.undoMove();
            return null;
        });
        assertArrayEquals("the loaded history undoes the move", dealt, board(resumed));
    }

    /** Takes the dealt card of this rank and suit from wherever it lies and puts it face up on top of pile. */
    static void place(TableGame table, int pile, int rank, int suit) {
        for (int p = 0; p < table.tableau.pileCount; p++) {
            for (Card card : cards(table, p)) {
                if (card.rank == rank && card.suit == suit) {
                    cards(table, p).remove(card);
                    card.faceUp = true;
                    cards(table, pile).add(card);
                    return;
                }
            }
        }
    }

    @Test
    public void tableauBuildRules() throws Exception {
        // Yukon builds down in the other colour, Russian in the same suit (tableau piles 4-10);
        // the dealt board is kept, with the 8 of diamonds put on pile 4 and the tried card on pile 5.
        for (int n : new int[] {YUKON, RUSSIAN}) {
            TableGame table = deal(n);
            int[][] tries = n == YUKON ? new int[][] {{3, 0}, {2, 0}, {1, 1}} : new int[][] {{3, 0}, {1, 0}, {2, 1}};
            for (int[] at : tries) {
                int suit = at[0];
                boolean legal = at[1] == 1;
                run.gl(() -> {
                    place(table, 4, 8, 2);
                    place(table, 5, 7, suit);
                    table.afterMove();
                    return null;
                });
                byte[] before = board(table);
                int size = cards(table, 4).size();
                int result = run.gl(() -> moveTo(table, 5, cards(table, 5).size() - 1, 4));
                String what = "game " + n + ", 7 of suit " + suit + " on the 8 of diamonds";
                assertEquals(what, legal, (result & 0x40) != 0);
                if (legal) {
                    assertEquals(what, size + 1, cards(table, 4).size());
                } else {
                    assertArrayEquals(what, before, board(table));
                }
            }
        }
    }

    @Test
    public void wonBoardsAreWon() throws Exception {
        // Klondike: the last king goes up, and the full foundations end the game as won.
        TableGame klondike = deal(KLONDIKE);
        run.gl(() -> {
            setBoard(klondike, new Card[][] {run(1, 1, 13), run(2, 1, 13), run(3, 1, 13), run(4, 1, 12), null, null, null, {up(13, 4)}});
            return null;
        });
        assertFalse(klondike.gameFinished);
        assertTrue((run.gl(() -> moveTo(klondike, 7, 0, 3)) & 0x40) != 0);
        assertTrue("Klondike won", klondike.gameWon && klondike.gameFinished);
        // Spider: all 104 cards on the discard pile; Golf: every column cleared.
        TableGame spider = deal(SPIDER);
        Card[] all = new Card[104];
        for (int i = 0; i < 104; i++) {
            all[i] = up(13 - i % 13, 4 - i / 13 % 4);
        }
        run.gl(() -> {
            setBoard(spider, new Card[][] {all});
            spider.applyResult(spider.computeBonusFlags());
            return null;
        });
        assertTrue("Spider won", spider.gameWon && spider.gameFinished);
        TableGame golf = deal(GOLF);
        ArrayList<Card> left = new ArrayList<>();
        for (int p = 0; p < golf.tableau.pileCount; p++) {
            left.addAll(cards(golf, p));
        }
        Card[][] piles = new Card[golf.tableau.pileCount][];
        piles[8] = left.toArray(new Card[0]);
        run.gl(() -> {
            setBoard(golf, piles);
            golf.applyResult(golf.computeBonusFlags());
            return null;
        });
        assertTrue("Golf won", golf.gameWon && golf.gameFinished);
    }
}
