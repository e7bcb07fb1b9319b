/*
 * Lays out a chain of child nodes, linked through each node's parent field, inside a box given by
 * x, y, width and height, and returns the height used. With bit 2 of the type set, children are
 * stacked vertically; without it, they fill rows from left to right and wrap. A non-dry pass first
 * measures the children by applying them once, and unless bit 4 is set, each child's count is then
 * set to the largest count. A dry pass skips both steps and passes dry on to the children. Spacing
 * scales with the smaller screen side, read from the game's global state.
 */
package unnamed;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

public final class LayoutGroup extends ConstraintNode {
    public ConstraintNode firstChild;

    public LayoutGroup(int ruleType) {
        super(ruleType);
        this.value = 4;
        this.firstChild = null;
    }

    @Override // unnamed.ConstraintNode
    public final int apply(PileLayout ctx, boolean dry, int x, int y, int width, int height) {
        ConstraintNode child;
        int groupHeight;
        GameState gs;
        ConstraintNode child2 = this.firstChild;
        if (child2 != null) {
            int ruleType = this.type;
            int maxW = 0;
            if (!dry) {
                int maxW2 = 0;
                for (child = this.firstChild; child != null; child = child.parent) {
                    child.apply(ctx, false, x, y, width, height);
                    maxW2 = Math.max(maxW2, child.count);
                }
                maxW = maxW2;
                if ((ruleType & 4) == 0) {
                    for (ConstraintNode c0 = this.firstChild; c0 != null; c0 = c0.parent) {
                        c0.count = maxW;
                    }
                }
            }
            gs = RENRIRIO_Android_Main.game;
            int minSide = Math.min(gs.screenWidth, gs.screenHeight);
            // Both spacings are per mille of the smaller screen side, truncated by integer
            // division. For 1080 pixels, 1080*30/1000 = 32 is the horizontal gap and 1080*20/1000
            // = 21 is the row gap.
            int cardWidth = minSide * 30 / 1000;
            int rowGap = minSide * 20 / 1000;
            ConstraintNode c = this.firstChild;
            if ((ruleType & 2) != 0) {
                int currentY = y;
                while (c != null) {
                    int itemWidth = c.count;
                    currentY += c.apply(ctx, dry, LayoutUtil.center(width, itemWidth, 2, x), currentY, itemWidth, height) + rowGap;
                    c = c.parent;
                }
                // Drops the trailing gap. Children returning 50 and 60 with a gap of 21 reach
                // y+152, so the result is 131.
                groupHeight = (currentY - y) - rowGap;
                if (!dry) {
                    // Only a non-dry stacked pass stores the largest child count as this group's
                    // own count.
                    this.count = maxW;
                }
            } else {
                // The row layout never stores a count for this group, so it ends at 0 in dry and
                // non-dry passes alike.
                this.count = 0;
                int groupHeight2 = y;
                ConstraintNode childStart = c;
                int maxRowW = 0;
                while (c != null) {
                    int rowCount = 0;
                    int used = 0;
                    // Fill a row while the next child still fits into the width; each row takes at least one child.
                    while (childStart != null && (rowCount == 0 || childStart.count + used <= width)) {
                        rowCount++;
                        used += childStart.count + cardWidth;
                        childStart = childStart.parent;
                    }
                    // Example: width 200, gap 32, each child of count 80. The first two fit, since
                    // 80 + 112 = 192 is at most 200. The third would need 80 + 224 = 304 and
                    // starts the next row. The row is centred with startX = (200 - 192)/2 + x = x
                    // + 4.
                    int startX = (width - (used - cardWidth)) / 2 + x;
                    int rowMaxH = 0;
                    int localX = startX;
                    int rowW = 0;
                    for (int k = 0; k < rowCount; k++) {
                        // Each child gets its own count as width and the row's top as y.
                        rowMaxH = Math.max(rowMaxH, c.apply(ctx, dry, localX, groupHeight2, c.count, height));
                        localX += c.count + cardWidth;
                        rowW += c.count + cardWidth;
                        c = c.parent;
                    }
                    // The row advances by the tallest height any of the row's children returned.
                    groupHeight2 += rowMaxH + rowGap;
                    maxRowW = Math.max(maxRowW, rowW - cardWidth);
                }
                groupHeight = (groupHeight2 - y) - rowGap;
            }
            // The positioning calls above may have changed the children's counts, so they are set
            // back to the largest measured count.
            if (!dry && (ruleType & 4) == 0) {
                for (ConstraintNode c2 = this.firstChild; c2 != null; c2 = c2.parent) {
                    c2.count = maxW;
                }
            }
            return groupHeight;
        }
        return 0;
    }
}
