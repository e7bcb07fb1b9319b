package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renririo.chinese.solitaire.StartRunner;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Card play as a player meets it: the program is started as it starts (StartRunner), a deal is
 * begun from the first-run choice by a tap, and the cards are tapped or dragged where they lie on
 * the 1080x1752 screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xxhdpi")
public class CardPlayTest extends ProgramDriver {

    static ArrayList<Card> cards(TableGame table, int pile) {
        return (ArrayList<Card>) table.tableau.piles[pile].cards;
    }

    /** Starts the program and taps the first-run choice's button (140007 is "Flip 1 card"). */
    TableGame startDeal(int button) throws Exception {
        start();
        for (int i = 0; i < 600 && StartRunner.zone(button) < 0; i++) {
            run.frame();
        }
        run.frames(20); // the screen's opening
        run.tapZone(button);
        return game().tableGame;
    }

    /** A tap at the centre of the card where it lies on screen (or of the pile's slot when empty). */
    void tapCard(TableGame table, int pile, int index) throws Exception {
        int x;
        int y;
        if (index < 0) {
            Slot slot = table.layout.slots[pile];
            x = slot.x;
            y = slot.y;
        } else {
            Card card = cards(table, pile).get(index);
            x = card.x;
            y = card.y;
        }
        run.step("tap " + (game().viewport.offsetX + x + table.cardWidth / 2) + " " + (game().viewport.offsetY + y + table.cardHeight / 2));
        run.frames(10);
    }

    /** Klondike draw-1: each tap on the stock draws one card to the waste, through the whole stock, and a tap on the empty stock redeals. */
    @Test
    public void klondikeDrawsThroughStockAndRedeals() throws Exception {
        TableGame table = startDeal(140007);
        dealt(table);
        int stock = cards(table, 4).size();
        assertEquals(24, stock);
        for (int drawn = 1; drawn <= stock; drawn++) {
            tapCard(table, 4, cards(table, 4).size() - 1);
            assertEquals("after draw " + drawn, stock - drawn, cards(table, 4).size());
            assertEquals("after draw " + drawn, drawn, cards(table, 5).size() + cards(table, 6).size());
        }
        tapCard(table, 4, -1);
        assertEquals("redealt", stock, cards(table, 4).size());
        assertEquals(0, cards(table, 5).size() + cards(table, 6).size());
        assertEquals(stock + 1, table.history.head);
    }

    /** Spider: the 50-card stock lies on the screen, and a tap on its top card deals a row of ten. */
    @Test
    public void spiderStockDealsRow() throws Exception {
        TableGame table = dealFromGameSelect(52001); // Spider
        assertEquals(JokerGame.class, table.getClass());
        Card top = cards(table, 1).get(49);
        assertTrue("stock top card on screen", game().viewport.offsetX + top.x + table.cardWidth <= game().screenWidth);
        int[] sizes = new int[12];
        for (int p = 2; p < 12; p++) {
            sizes[p] = cards(table, p).size();
        }
        tapCard(table, 1, 49);
        assertEquals(40, cards(table, 1).size());
        for (int p = 2; p < 12; p++) {
            assertEquals("pile " + p, sizes[p] + 1, cards(table, p).size());
            assertTrue(cards(table, p).get(sizes[p]).faceUp);
        }
    }

    /** A tap on the stock while the deal still runs finishes the deal and leaves the board as dealt. */
    @Test
    public void tapDuringDealKeepsDealtBoard() throws Exception {
        TableGame table = startDeal(140007);
        pickTheme();
        for (int i = 0; i < 400 && StartRunner.zone(1201) < 0; i++) {
            run.frame();
        }
        run.tapZone(1201);
        run.frames(2);
        assertTrue("still dealing", table.dealing);
        tapCard(table, 4, cards(table, 4).size() - 1);
        assertFalse(table.dealing);
        assertEquals(24, cards(table, 4).size());
        assertEquals(0, cards(table, 5).size() + cards(table, 6).size());
        for (int column = 0; column < 7; column++) {
            assertEquals(column + 1, cards(table, 7 + column).size());
            assertTrue(cards(table, 7 + column).get(column).faceUp);
        }
        assertEquals("no move counted", 0, table.history.head);
        assertFalse(table.gameFinished);
    }

    /**
     * Poker: a deal is played to its end by taps on the empty grid cells; each scoring line's tip
     * closes on the next tap, and the tip after the last card ends the round against the 3000 win
     * threshold.
     */
    @Test
    public void pokerPlaysToEnd() throws Exception {
        TableGame table = dealFromGameSelect(52015); // Poker
        assertEquals(PokerSolitaire.class, table.getClass());
        int tips = 0;
        for (int cell = 0; cell < 25; cell++) {
            for (int i = 0; i < 200 && table.dealing; i++) {
                run.frame(); // the last card's flight
            }
            tapCard(table, cell, -1);
            assertEquals("cell " + cell, 1, cards(table, cell).size());
            if (game().activeSprites.size() != 0) {
                tips++;
                run.step("tap 540 1700");
                run.frames(10);
                assertEquals("tip after cell " + cell, 0, game().activeSprites.size());
            }
        }
        assertTrue("a line scored", tips > 0);
        assertTrue(table.gameFinished);
        assertEquals(table.totalScore(false) >= 3000, table.gameWon);
    }

    /**
     * Klondike draw-1: the waste's top card (pile 5, under the empty fan pile 6 that shares its
     * slot) is dragged onto its suit's empty foundation and moves there, as a tap would move it.
     */
    @Test
    public void klondikeDragsWasteAceToFoundation() throws Exception {
        TableGame table = startDeal(140007);
        dealt(table);
        ArrayList<Card> waste = cards(table, 5);
        while (cards(table, 4).size() > 0 && (waste.isEmpty() || waste.get(waste.size() - 1).rank != 1)) {
            tapCard(table, 4, cards(table, 4).size() - 1);
        }
        assertEquals("an ace on the waste", 1, waste.get(waste.size() - 1).rank);
        assertEquals(0, cards(table, 6).size());
        Card ace = waste.get(waste.size() - 1);
        int foundation = TableGame.mapButtonCode(ace.suit);
        Slot slot = table.layout.slots[foundation];
        int x = game().viewport.offsetX + table.cardWidth / 2;
        int y = game().viewport.offsetY + table.cardHeight / 2;
        run.step("drag " + (x + ace.x) + " " + (y + ace.y) + " " + (x + slot.x) + " " + (y + slot.y));
        run.frames(30);
        assertEquals(1, cards(table, foundation).size());
        assertEquals(ace, cards(table, foundation).get(0));
    }
}
