/*
 * Runs a JSON-driven tutorial script over the card table. Pages come from scriptRoot's "pages"
 * array, indexed through pageList's "page_list", and each page may hold "startup", "idle" and
 * "shutdown" step arrays. switchPage tears down the table's pending animations and highlights,
 * runs the old page's shutdown, then the new page's startup once and its idle steps in looping
 * mode. runScript executes steps from the saved stepIndex and returns whenever timer is positive
 * or waiting is set, so the caller must invoke it again to resume. Steps deal cards, flag and
 * group piles, limit playable piles, set hints, change pile and seed bytes, and build popups whose
 * rectangle layoutBoard computes.
 */
package unnamed;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ScriptRunner
{
    /**
     * Flags, colours and directions exist for 50 piles; highlight groups take up to 50 groups over
     * 256 listed piles.
     */
    public ScriptRunner()
    {
        pileFlags = new boolean[50];
        pileColors = new int[50];
        pileDirections = new int[50];
        groupColors = new int[50];
        groupStarts = new int[50];
        groupSizes = new int[50];
        groupPiles = new int[256];
        // The palette starts empty, so any step that looks up a colour needs a palette assigned
        // first.
        palette = new int[0];
        // A pageIndex of -1 means no page is open yet, so the first switchPage runs no shutdown
        // script.
        pageIndex = -1;
    }

    public final void switchPage(int pg)
    {
        // resetting stays true only while the table state is torn down, until the shutdown script
        // is about to run.
        resetting = true;
        inputLocked = false;
        // Any pending finish delay is settled by completing the animations before the move is
        // finished.
        if (RENRIRIO_Android_Main.game.tableGame.finishDelay != 0)
            RENRIRIO_Android_Main.game.tableGame.completeAnimations();
        RENRIRIO_Android_Main.game.tableGame.finishMove(true);
        // Advancing each list head until it is null drops every node of flyers and then of
        // freeFlyers.
        while (RENRIRIO_Android_Main.game.tableGame.flyers != null)
            RENRIRIO_Android_Main.game.tableGame.flyers = RENRIRIO_Android_Main.game.tableGame.flyers.next;
        while (RENRIRIO_Android_Main.game.tableGame.freeFlyers != null)
            RENRIRIO_Android_Main.game.tableGame.freeFlyers = RENRIRIO_Android_Main.game.tableGame.freeFlyers.next;
        RENRIRIO_Android_Main.game.tableGame.tableau.handIndex=0;
        boardChanged=false;
        for (int ii=0;ii<50;ii++)
            pileFlags[ii] = false;
        // Zeroing the count and the cursor empties all highlight groups, although the group arrays
        // keep their old values.
        groupCursor = groupCount = 0;
        timer = 0;
        waiting=false;
        resetting = false;
        // The old page's shutdown runs once from step 0. It stops at its first Wait or Hint,
        // because runScript returns on a positive timer or on waiting. Clearing timer and waiting
        // afterwards keeps that step from stalling the new page.
        if ((pageIndex >= 0)&&(((JSONObject)currentPage).has("shutdown")))
        {
            stepIndex=0;
            runScript(((JSONObject)currentPage).opt("shutdown"), false);
            timer = 0;
            waiting=false;
        }
        // runScript treats a nonzero finishDelay as locked and will not count its timer down, so
        // the delay is cleared before the new page starts.
        RENRIRIO_Android_Main.game.tableGame.finishDelay = 0;
        pageIndex = pg;
        // pg indexes page_list, and the entry found there indexes pages; for example, with
        // page_list [4, 2] and pg 1, pages[2] is loaded.
        currentPage = ((JSONArray)((JSONObject)scriptRoot).opt("pages")).opt(
        ((Number)((JSONArray)((JSONObject)pageList).opt("page_list")).opt(pageIndex)).intValue());
        // Startup also stops at its first Wait or Hint, and the steps after it never run, since
        // stepIndex is reset for the idle script. Any timer or waiting it leaves is kept, so the
        // idle script does nothing until they clear.
        if (((JSONObject)currentPage).has("startup"))
        {
            stepIndex=0;
            runScript(((JSONObject)currentPage).opt("startup"), false);
        }
        // Empties activeSprites from the front, setting hasBorder whenever at least one sprite is
        // removed.
        while (RENRIRIO_Android_Main.game.activeSprites.size() != 0)
        {
            if (RENRIRIO_Android_Main.game.activeSprites.size() != 0)
            {
                RENRIRIO_Android_Main.game.hasBorder=true;
                RENRIRIO_Android_Main.game.activeSprites.remove(0);
            }
        }
        // The idle script runs in loop mode: after its last step it wraps to step 0 within the
        // same call. Its only exits are a positive timer or waiting, so it needs at least one
        // Wait, Hint or delay_after step.
        idleScript=((JSONObject)currentPage).opt("idle");
        stepIndex=0;
        runScript(idleScript, true);
    }

    public final void checkLayoutChange()
    {
        // isLandscape records whether height exceeded width at the last layoutBoard, so a relayout
        // happens only when that comparison flips.
        if ((RENRIRIO_Android_Main.game.screenHeight>RENRIRIO_Android_Main.game.screenWidth)!=isLandscape)
            layoutBoard();
    }

    public final void drawPile(int idd, int xx, int yy, int flags)
    {
        // layerMain is treated as a strip of four equal frames; idd picks the frame, whose source
        // x is vw * idd. For example, width 400 gives vw 100, and idd 2 starts at 200.
        int vw = (layerMain.width / 4), vh = layerMain.height;
        // The drawn size is 1.3 times the frame, scaled by the ratio of card size to ad cell size.
        int adW=(int)(vw*1.3f*RENRIRIO_Android_Main.game.tableGame.cardWidth/RENRIRIO_Android_Main.game.adCellWidth);
        int adH=(int)(vh*1.3f*RENRIRIO_Android_Main.game.tableGame.cardHeight/RENRIRIO_Android_Main.game.adCellHeight);
        // All coordinates are shifted left 14 bits into fixed point (10 becomes 163840). The four
        // destination corners are given as top-left, top-right, bottom-left, bottom-right.
        RENRIRIO_Android_Main.game.renderer.drawSpriteRegion(layerMain,
                xx<<14, yy<<14, (xx+adW)<<14, yy<<14, xx<<14, (yy+adH)<<14, (xx+adW)<<14, (yy+adH)<<14,
                (vw * idd)<<14, 0, vw<<14, vh<<14, flags);
    }

    /**
     * A rule without "variant" is never excluded. A rule with it is excluded unless the current
     * variant is listed, so a list of [1, 3] excludes variant 2, and an empty list excludes every
     * variant.
     */
    public final boolean isVariantExcluded(Object rule)
    {
        if (((JSONObject)rule).has("variant"))
        {
            Object lst=((JSONObject)rule).opt("variant");
            for (int zz=CoreUtils.size(lst)-1;zz>=0;zz--)
            {
                if (((Number)((JSONArray)lst).opt(zz)).intValue()==variant)
                    return false;
            }
            return true;
        } else
            return false;
    }

    /*
     * Lay out the on-screen widgets (a popup) appropriate to the current screen aspect.
     */
    public final void layoutBoard()
    {
        // Layout flags 15 are cleared while laying out and restored at the end.
        int oizzed=RENRIRIO_Android_Main.game.applyLayoutFlags(15, false);
        // isLandscape is set true when height exceeds width, so below, the isLandscape branch
        // handles tall screens.
        boolean scrnIsPortrait = (RENRIRIO_Android_Main.game.screenHeight>RENRIRIO_Android_Main.game.screenWidth);
        isLandscape = scrnIsPortrait;
        if (scrnIsPortrait)
        {
            // cardSize is 11% of the short side during a game and 13.5% otherwise; for example, a
            // width of 1080 in a game gives 118.
            cardSize = ((RENRIRIO_Android_Main.game.inGame ? 110 : 135)*RENRIRIO_Android_Main.game.screenWidth)/1000;
        } else
        {
            cardSize = ((RENRIRIO_Android_Main.game.inGame ? 110 : 135)*RENRIRIO_Android_Main.game.screenHeight)/1000;
        }
        // animAR is width over height in thousandths (1080x1920 gives 562). The loop keeps the
        // entry with the largest aspect not above animAR, and the first of equal aspects wins. If
        // no entry qualifies, gsize and psize stay at 199.
        int bestGS=199, bestPan=199, animAR = RENRIRIO_Android_Main.game.screenWidth * 1000 / RENRIRIO_Android_Main.game.screenHeight;
        int bestGap = -1;
        for (int x=0;x < CoreUtils.size(aspectTable);x++)
        {
            JSONObject rr=(JSONObject)((JSONArray)aspectTable).opt(x);
            int pAR = ((Number)rr.opt("aspect")).intValue();
            if ((pAR <= animAR) && (pAR > bestGap))
            {
                bestGap=pAR;
                bestGS=((Number)rr.opt("gsize")).intValue();
                bestPan=((Number)rr.opt("psize")).intValue();
            }
        }
        // The margin is 20% of cardSize; for example, 118 gives 23.
        int margin = cardSize * 20 / 100;
        int sw, sh;
        // On a tall screen, the board spans the width minus both margins, and its height is gsize
        // thousandths of what is left after the card row and one margin. The popup rectangle spans
        // the full width and ends just above the bottom card row.
        if (isLandscape)
        {
            sw = RENRIRIO_Android_Main.game.screenWidth;
            boardWidth = sw - margin*2;
            padX = margin;
            boardHeight = ((RENRIRIO_Android_Main.game.screenHeight - cardSize - margin) * bestGS) / 1000;
            padY = margin;
            rectW = sw;
            rectX = 0;
            rectH = MathUtil.scaleDiff(RENRIRIO_Android_Main.game.screenHeight, cardSize, bestPan, 1000);
            rectY = RENRIRIO_Android_Main.game.screenHeight - cardSize - rectH;
        } else {
            sh = RENRIRIO_Android_Main.game.screenHeight;
            boardWidth = (RENRIRIO_Android_Main.game.screenWidth * bestGS) / 1000 - margin;
            padX = margin;
            boardHeight = sh - margin*2;
            padY = margin;
            rectW = (RENRIRIO_Android_Main.game.screenWidth * bestPan) / 1000;
            rectX = RENRIRIO_Android_Main.game.screenWidth - rectW;
            rectH = sh - cardSize;
            rectY = 0;
        }
        // Both branches measure the short side, so the popup rectangle grows by 4% of it on each
        // horizontal edge and 2% on each vertical edge. A short side of 1080 gives 43 and 21,
        // widening the rectangle by 86.
        int hh = isLandscape ? RENRIRIO_Android_Main.game.screenWidth*40/1000 : RENRIRIO_Android_Main.game.screenHeight*40/1000;
        int vv = isLandscape ? RENRIRIO_Android_Main.game.screenWidth*20/1000 : RENRIRIO_Android_Main.game.screenHeight*20/1000;
        rectX -= hh; rectY -= vv;
        rectW += 2*hh; rectH += 2*vv;
        // The current popup is re-laid out at once, and the stored rectangle is reused whenever a
        // later Display Popup step builds a new one.
        RENRIRIO_Android_Main.game.menuState.layoutNode(popupId, rectX, rectY, rectW, rectH);
        // Restores the layout flags returned by the first call.
        RENRIRIO_Android_Main.game.applyLayoutFlags(oizzed, true);
    }

    public final void runScript(Object scptObj, boolean loop)
    {
        int sz=CoreUtils.size(scptObj), nxt;
        // A zero-size script returns before touching the timer or stepIndex.
        if (sz == 0)
            return;
        // While the table is animating or dragging, or has a finish delay, or the script is
        // waiting, the timer is frozen instead of counted down.
        boolean locked=RENRIRIO_Android_Main.game.tableGame.animating;
        if (RENRIRIO_Android_Main.game.tableGame.dragging) locked=true;
        if (RENRIRIO_Android_Main.game.tableGame.finishDelay != 0) locked=true;
        if (!(waiting||locked))
        {
            if (timer > 0)
            {
                // The frame time is subtracted and clamped at zero: timer 50 with frameDelta 16
                // leaves 34, and timer 10 leaves 0.
                timer -= RENRIRIO_Android_Main.game.frameDelta;
                if (timer < 0)
                    timer = 0;
            }
        }
        // Each pass runs the step at stepIndex, then advances; a positive timer or waiting ends
        // the call with stepIndex already at the next step.
        while (true) {
            if (timer > 0)
                return;
            if (waiting) return;
            // handIndex is reset each time the script passes through its first step.
            if (stepIndex == 0)
               RENRIRIO_Android_Main.game.tableGame.tableau.handIndex=0;
            Object curEvt=((JSONArray)scptObj).opt(stepIndex);
            // The timer is cleared before each step, so any delay comes only from this step's Wait
            // or delay_after.
            timer=0;
            // An excluded step does nothing, but the index still advances past it.
            if (!isVariantExcluded(curEvt))
            {
                int cmdea = ((Number) ((JSONObject) curEvt).opt("cmd")).intValue();
                int pileIndex, ii;
                switch (cmdea) {
                    case 1: // Wait
                        timer = ((Number) ((JSONObject) curEvt).opt("msec")).intValue();
                        break;
                    case 2: // Set Cards
                        // The packed string holds, for each pile in order, two-character cards
                        // (rank then suit), each run ended by ';'. For example, "Ah5c;" gives pile
                        // 0 an ace of suit 3 and a five of suit 1. Once the string is used up, the
                        // remaining piles stay empty, and a run missing its ';' reads past the end
                        // of the string.
                        String packed = (String) ((JSONObject) curEvt).opt("cards");
                        Board brd = RENRIRIO_Android_Main.game.tableGame.tableau;
                        int pp, qq = 0;
                        int chck = packed.length();
                        for (pp = 0; pp < brd.pileCount; pp++) {
                            CardPile c = brd.piles[pp];
                            ((ArrayList) c.cards).clear();
                            if (qq>= chck) continue;
                            while (true) {
                                if (packed.charAt(qq) == ';') {
                                    qq++;
                                    break;
                                }
                                int k, s;
                                char n = packed.charAt(qq);
                                char s1 = packed.charAt(qq + 1);
                                qq += 2;
                                switch (n) {
                                    case 'A':
                                        k = 1;
                                        break;
                                    case 'T':
                                        k = 10;
                                        break;
                                    case 'J':
                                        k = 11;
                                        break;
                                    case 'Q':
                                        k = 12;
                                        break;
                                    case 'K':
                                        k = 13;
                                        break;
                                    default:
                                        // For digits '2' to '9', n & 15 yields the digit value
                                        // ('5' is 0x35, giving 5); any other unlisted character
                                        // becomes rank 1.
                                        k = (n >= '2' && n <= '9') ? n & 15 : 1;
                                        break;
                                }
                                switch (s1) {
                                    case 'd':
                                        s = 2;
                                        break;
                                    case 'c':
                                        s = 1;
                                        break;
                                    case 'h':
                                        s = 3;
                                        break;
                                    case 's':
                                        s = 4;
                                        break;
                                    case 'D':
                                        s = 2;
                                        break;
                                    case 'C':
                                        s = 1;
                                        break;
                                    case 'H':
                                        s = 3;
                                        break;
                                    case 'S':
                                        s = 4;
                                        break;
                                    default:
                                        s = 3;
                                        break;
                                }
                                // Lower-case suit letters deal the card face down
                                ((ArrayList) c.cards).add(new Card("hscd".indexOf(s1) < 0, (byte) k, (byte) s));
                            }
                        }
                        // Score state is recomputed before the board is reported ready.
                        RENRIRIO_Android_Main.game.tableGame.computeScoreState(false);
                        RENRIRIO_Android_Main.game.tableGame.onBoardReady();
                        break;
                    case 3:
                    {
                        // Direction defaults to 2. The "color" value is a palette index, and each
                        // listed pile index must be below 50.
                        int dir = 2, colr;
                        if (((JSONObject) curEvt).has("dir"))
                            dir = ((Number) ((JSONObject) curEvt).opt("dir")).intValue();
                        colr = palette[((Number) ((JSONObject) curEvt).opt("color")).intValue()];
                        Object pctr = ((JSONObject) curEvt).opt("piles");
                        for (ii = 0; ii < CoreUtils.size(pctr); ii++) {
                            pileIndex = ((Number) ((JSONArray) pctr).opt(ii)).intValue();
                            pileFlags[pileIndex] = true;
                            pileColors[pileIndex] = colr;
                            pileDirections[pileIndex] = dir;
                        }
                        break;
                    }
                    case 4:
                        // Clears only the listed piles' flags, or all 50 when "piles" is absent.
                        if (((JSONObject) curEvt).has("piles"))
                        {
                            Object pctr = ((JSONObject) curEvt).opt("piles");
                            for (ii = 0; ii < CoreUtils.size(pctr); ii++)
                            {
                                pileIndex = ((Number) ((JSONArray) pctr).opt(ii)).intValue();
                                pileFlags[pileIndex] = false;
                            }
                        } else
                        {
                            for (pileIndex = 0;pileIndex<50;pileIndex++)
                                pileFlags[pileIndex] = false;
                        }
                        break;
                    case 5:
                        Board tableau=RENRIRIO_Android_Main.game.tableGame.tableau;
                        // An empty "piles" array counts as absent and allows all piles. For
                        // example, piles [2] on a 10-pile board marks pile 2 with 0 and the other
                        // 9 with -1.
                        if (((JSONObject) curEvt).has("piles") && (CoreUtils.size(((JSONObject) curEvt).opt("piles")) != 0))
                        {
                            Object pctr = ((JSONObject) curEvt).opt("piles");
                            for (ii = 0; ii < tableau.pileCount; ii++)
                                tableau.piles[ii].idNumber = -1; // Deny All, Allow Some
                            for (ii = 0; ii < CoreUtils.size(pctr); ii++)
                            {
                                int arg = ((Number) ((JSONArray) pctr).opt(ii)).intValue();
                                tableau.piles[arg].idNumber = 0;
                            }
                        } else
                        {
                            for (ii = 0; ii < tableau.pileCount; ii++)
                                tableau.piles[ii].idNumber = -2; // Allow All
                        }
                        break;
                    case 6: // Set Hint
                        // Without "pile", both targets stay -1.
                        pileIndex = -1;
                        pileTarget = -1;
                        cardTarget = -1;
                        if (((JSONObject) curEvt).has("pile"))
                        {
                            pileIndex = ((Number) ((JSONObject) curEvt).opt("pile")).intValue();
                            pileTarget = pileIndex;
                            boolean scst=true; // default hint pile
                            if (((JSONObject) curEvt).has("card"))
                            {
                                scst=false;
                                pileIndex = ((Number) ((JSONObject) curEvt).opt("card")).intValue();
                                cardTarget = pileIndex;
                            }
                            // Without "card", the hint points at the top card: a pile of 5 cards
                            // gives cardTarget 4, and an empty pile gives 0.
                            if (scst)
                            {
                                Board qnd = RENRIRIO_Android_Main.game.tableGame.tableau;
                                pileIndex = ((ArrayList) qnd.piles[pileIndex].cards).size();
                                if (pileIndex == 0)
                                    pileIndex = 0;
                                else
                                    pileIndex = pileIndex - 1;
                                cardTarget = pileIndex;
                            }
                        }
                        hintTime = 1000;
                        // Setting waiting halts the script after this step until waiting is
                        // cleared outside this method; switchPage also clears it.
                        waiting = true;
                        break;
                    case 7: // Start Group
                        // Groups are packed into groupPiles: for example, a first group of [3, 4]
                        // gets start 0 and size 2, and the next group starts at 2. There is room
                        // for 50 groups and 256 listed piles in total until a Stop Groups step or
                        // switchPage resets them.
                        groupColors[groupCount] = palette[((Number) ((JSONObject) curEvt).opt("color")).intValue()];
                        Object grp = ((JSONObject) curEvt).opt("piles");
                        groupStarts[groupCount] = groupCursor;
                        groupSizes[groupCount] = CoreUtils.size(grp);
                        for (ii = 0; ii < CoreUtils.size(grp); ii++)
                            groupPiles[groupCursor++] = ((Number) ((JSONArray) grp).opt(ii)).intValue();
                        groupCount++;
                        break;
                    case 8: // Stop Groups
                        groupCount = 0;
                        groupCursor = 0;
                        break;
                    case 9: // Display Popup
                        int flgs = 0;
                        // The step's own "flags" take priority over the popup's, and with neither
                        // set the flags are 0.
                        int pRef=((Number) ((JSONObject) curEvt).opt("index")).intValue();
                        boolean ownFlags = ((JSONObject) curEvt).has("flags");
                        if (ownFlags)
                            flgs = ((Number) ((JSONObject) curEvt).opt("flags")).intValue();
                        Object popup=((JSONArray)((JSONObject)scriptRoot).opt("popups")).opt(pRef);
                        if ((!ownFlags)&&(((JSONObject) popup).has("flags")))
                            flgs = ((Number)((JSONObject) popup).opt("flags")).intValue();
                        Object oList=((JSONObject) popup).opt("elements");
                        // The previous popup node is removed before the new one is created, so
                        // only one popup built here exists at a time.
                        RENRIRIO_Android_Main.game.menuState.removeNode(popupId, flgs | 0x10);
                        popupId=RENRIRIO_Android_Main.game.menuState.createNode(flgs | 0x1f0);
                        RENRIRIO_Android_Main.game.menuState.currentNode.extent=0;
                        RENRIRIO_Android_Main.game.menuState.currentNode.cardSpacing=300;
                        for (int system=0;system<CoreUtils.size(oList);system++)
                        {
                            Object elt = ((JSONArray) oList).opt(system);
                            if (!isVariantExcluded(elt))
                            {
                                JSONObject ht=(JSONObject)elt;
                                String type=(String)ht.opt("type");
                                // Element types not matched by any branch are skipped.
                                if (Objects.compare(type,"text",new MultiComparator(22)) == 0)
                                {
                                    String temp = (String) ht.opt("text");
                                    ActionHandler useFont=RENRIRIO_Android_Main.game.font;
                                    int jst = 1;
                                    if (ht.has("fj"))
                                        jst = ((Number) ht.opt("fj")).intValue();
                                    // The colour is a palette index, not a colour value.
                                    int col=palette[((Number) ht.opt("color")).intValue()];
                                    int flg=0;
                                    if (ht.has("flags"))
                                    {
                                        flg = ((Number) ht.opt("flags")).intValue();
                                    }
                                    RENRIRIO_Android_Main.game.menuState.addButtonCommand(col,jst,flg,useFont,temp);
                                    if (ht.has("size"))
                                        RENRIRIO_Android_Main.game.menuState.lastCommand.limit=((Number) ht.opt("size")).intValue();
                                } else if (Objects.compare(type,"title",new MultiComparator(22)) == 0)
                                {
                                    String temp = (String) ht.opt("text");
                                    ActionHandler useFont=RENRIRIO_Android_Main.game.font;
                                    int jst = 1;
                                    if (ht.has("fj"))
                                        jst = ((Number) ht.opt("fj")).intValue();
                                    // A title always uses palette[spareT] with flags 8, defaults
                                    // its limit to titleSize, and is followed by a wait command
                                    // whose limit is set to captionColor.
                                    RENRIRIO_Android_Main.game.menuState.addButtonCommand(palette[spareT],jst,8,useFont,temp);
                                    if (ht.has("size"))
                                        RENRIRIO_Android_Main.game.menuState.lastCommand.limit=((Number) ht.opt("size")).intValue();
                                    else
                                        RENRIRIO_Android_Main.game.menuState.lastCommand.limit=titleSize;
                                    RENRIRIO_Android_Main.game.menuState.addWaitCommand(4, 0);
                                    RENRIRIO_Android_Main.game.menuState.lastCommand.limit=captionColor;
                                }else if (Objects.compare(type,"body",new MultiComparator(22)) == 0)
                                {
                                    String temp = (String) ht.opt("text");
                                    ActionHandler useFont=RENRIRIO_Android_Main.game.font;
                                    int jst = 1;
                                    if (ht.has("fj"))
                                        jst = ((Number) ht.opt("fj")).intValue();
                                    // bodyColor is the default palette index when the element has
                                    // no "color".
                                    int coljr=bodyColor;
                                    if (ht.has("color"))
                                        coljr=((Number) ht.opt("color")).intValue();
                                    RENRIRIO_Android_Main.game.menuState.addButtonCommand(palette[coljr],jst,0,useFont,temp);
                                    if (ht.has("size"))
                                        RENRIRIO_Android_Main.game.menuState.lastCommand.limit=((Number) ht.opt("size")).intValue();
                                    else
                                        RENRIRIO_Android_Main.game.menuState.lastCommand.limit=bodySize;
                                } else if (Objects.compare(type,"graphic",new MultiComparator(22)) == 0)
                                {
                                    // A graphic without "index" uses cell 3, and a spacer without
                                    // "size" uses 500.
                                    int cell = 3; // default cell
                                    if (ht.has("index"))
                                        cell = ((Number) ht.opt("index")).intValue();
                                    int rflgs=0;
                                    if (ht.has("flags"))
                                        rflgs = ((Number)ht.opt("flags")).intValue();
                                    RENRIRIO_Android_Main.game.menuState.addWaitCommand(cell, rflgs);
                                    RENRIRIO_Android_Main.game.menuState.lastCommand.limit=captionColor;
                                } else if (Objects.compare(type,"spacer",new MultiComparator(22)) == 0)
                                {
                                    int len = 500;
                                    if (ht.has("size"))
                                        len = ((Number) ht.opt("size")).intValue();
                                    int rflgs = 0;
                                    if (ht.has("flags"))
                                        rflgs = ((Number)ht.opt("flags")).intValue();
                                    RENRIRIO_Android_Main.game.menuState.addValueCommand(len, rflgs);
                                }
                            }
                        }
                        // The popup is committed, then laid out in the rectangle from the last
                        // layoutBoard, so layoutBoard must have run before the first popup.
                        RENRIRIO_Android_Main.game.menuState.commitNodes();
                        RENRIRIO_Android_Main.game.menuState.layoutNode(popupId, rectX, rectY, rectW, rectH);
                        break;
                    case 11: // Set Pile Byte
                        pileIndex=((Number) ((JSONObject) curEvt).opt("index")).intValue();
                        int val=((Number) ((JSONObject) curEvt).opt("value")).intValue();
                        RENRIRIO_Android_Main.game.tableGame.setPileFlag(pileIndex, val);
                        // boardChanged stays set until the next switchPage.
                        boardChanged=true;
                        RENRIRIO_Android_Main.game.tableGame.computeScoreState(false);
                        RENRIRIO_Android_Main.game.tableGame.onStartDrag();
                        break;
                    case 12: // Set Seed Byte
                        pileIndex=((Number) ((JSONObject) curEvt).opt("index")).intValue();
                        val=((Number) ((JSONObject) curEvt).opt("value")).intValue();
                        // The value is cut to a byte, so 300 is stored as 44.
                        RENRIRIO_Android_Main.game.tableGame.seedBytes[pileIndex] = (byte)val;
                        RENRIRIO_Android_Main.game.tableGame.computeScoreState(false);
                        RENRIRIO_Android_Main.game.tableGame.onStartDrag();
                        RENRIRIO_Android_Main.game.tableGame.onBoardReady();
                        RENRIRIO_Android_Main.game.tableScreen.refresh();
                        break;
                    case 13: // Lock Input
                        // inputLocked is also cleared by switchPage.
                        inputLocked = true;
                        break;
                    case 14: // Unlock Input
                        inputLocked = false;
                        break;
                }
                // Any other cmd value does nothing, but delay_after still adds to the timer.
                if (((JSONObject) curEvt).has("delay_after"))
                    timer += ((Number) ((JSONObject) curEvt).opt("delay_after")).intValue();
            }
            // With sz 3, step 2 wraps to 0. Without looping, the call ends there with stepIndex at
            // 0, so a later call restarts the script from its first step.
            nxt = (stepIndex + 1) % sz;
            stepIndex=nxt;
            if ((nxt==0)&&!loop) break; // End of script
        }
    }

    public final void releaseLayers()
    {
        // Releases whichever of the seven layers are set.
        if (layerMain!=null)layerMain.release();
        if (layerSecond!=null)layerSecond.release();
        if (layerThird!=null)layerThird.release();
        if (layerFourth!=null)layerFourth.release();
        if (layerFifth!=null)layerFifth.release();
        if (layerSixth!=null)layerSixth.release();
        if (layerSeventh!=null)layerSeventh.release();
    }

    /**
     * scriptRoot holds the "pages" and "popups" arrays, pageList holds "page_list", and
     * aspectTable is an array of objects with "aspect", "gsize" and "psize".
     */
    public Object scriptRoot,
            pageList, currentPage,  aspectTable, idleScript;
    /**
     * rectX, rectY, rectW and rectH are the popup rectangle from layoutBoard. pileTarget and
     * cardTarget are set by Set Hint steps, and groupStarts, groupSizes and groupPiles hold the
     * packed highlight groups. titleSize and bodySize are default limits, and captionColor is
     * stored as a limit after titles and graphics.
     */
    public int stepIndex, pageIndex, pileDirections[], frameCount, groupCount,
            timer, pileColors[], groupColors[], groupStarts[],
            groupSizes[], groupCursor, groupPiles[], pileTarget, cardTarget,
            rectY, rectX, rectH, rectW,
            titleSize, captionColor, bodySize, bodyColor,
            hintTime, colorCount, hintX, hintY, captionSize;
	/**
	 * One entry per pile index below 50, set by highlight steps and cleared by switchPage.
	 */
	public boolean[] pileFlags;
	public boolean waiting, isLandscape,
            boardChanged, inputLocked, resetting, initialized;
	public TiledBitmapTexture layerMain, layerSecond, layerThird, layerFourth, layerFifth, layerSixth, layerSeventh;
	public JSONObject config;
	/**
	 * variant is matched against rule "variant" lists, and popupId is the menu node of the popup
	 * currently shown.
	 */
	public int variant, popupId;
    // running: a tutorial is on the table (TableGame.startTutorial until the last page closes);
    // muted: its moves spawn no effects; showScores: its score gains are shown; pageCount: the
    // pages of the variant's page_list; pendingCount: the page GameState.enterPage opens when the
    // last page closes (0: none, the table stays).
    public boolean running, muted, showScores;
    public int pageCount, pendingCount;
    public int []palette;
	/**
	 * spareT is the palette index used for popup titles.
	 */
	public int cardSize, boardWidth, boardHeight, padX, padY,
			spareT;
}
