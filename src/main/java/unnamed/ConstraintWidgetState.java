/*
 * Mutable state record whose int attributes use Integer.MAX_VALUE to mean unset. Its copyInto
 * overlays this record onto a destination. First the destination's range and metrics arrays are
 * sized to at least the requested counts, either directly or through an optional anchor that is
 * applied first. Then history entries are merged, and every set field, masked flag bit and array
 * element of this record overwrites the destination. Only a record with status 0 can be applied;
 * any other status fails the destination with status 4.
 */
package unnamed;

public final class ConstraintWidgetState {

    /**
     * Parallel fixed-capacity arrays of eight: historyRefs[i] pairs with historyFlags[i], and only
     * the first historyCount slots hold entries.
     */
    public final MoveHistory[] historyRefs;
    public final int[] historyFlags;
    public final String debugName;

    public ConstraintWidgetState /* optional */ parent;
    /**
     * New records start at 2; copyInto proceeds only from a record at 0 and leaves the destination
     * at 0 on success or 4 on failure.
     */
    public int status;

    public RangeSet[] /* optional */ horizontalRanges;
    public LayoutMetrics[] /* optional */ layoutMetrics;
    public ConstraintWidgetState[] /* optional */ children;
    public int[] /* optional */ childIndices;

    public int historyCount;

    public int minHeight;
    public int minWidth;

    /**
     * flagMask selects which bits of flags this record defines; bits outside the mask keep the
     * destination's value.
     */
    public int flags;
    public int flagMask;
    /**
     * Each of these stays Integer.MAX_VALUE while unset; copyInto copies only set values, so an
     * unset field never clears a destination value.
     */
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int centerX;
    public int centerY;
    public int startMargin;
    public int endMargin;
    public int startPadding;
    public int endPadding;
    public int wrapWidth;
    public int wrapHeight;
    public int horizontalGap;
    public int verticalGap;

    public TiledBitmapTexture /* optional */ texture;
    public int textureIndex = 0;
    public int childCount = 0;

    /**
     * Optional base record applied to the destination before this one, so values set here win over
     * the anchor's; anchors may themselves have anchors.
     */
    public ConstraintWidgetState /* optional */ anchor;
    public boolean locked;

    public ConstraintWidgetState(String dc) {
        historyRefs = new MoveHistory[8];
        historyFlags = new int[8];
        historyCount = 0;
        parent = null;
        status = 2;
        horizontalRanges = null;
        layoutMetrics = null;
        children = null;
        childIndices = null;
        minWidth = 0;
        minHeight = 0;
        children = null;
        childIndices = null;
        debugName = dc;
        flags = 0;
        flagMask = 0;
        left = Integer.MAX_VALUE;
        top = Integer.MAX_VALUE;
        right = Integer.MAX_VALUE;
        bottom = Integer.MAX_VALUE;
        centerX = Integer.MAX_VALUE;
        centerY = Integer.MAX_VALUE;
        startMargin = Integer.MAX_VALUE;
        endMargin = Integer.MAX_VALUE;
        startPadding = Integer.MAX_VALUE;
        endPadding = Integer.MAX_VALUE;
        wrapWidth = Integer.MAX_VALUE;
        wrapHeight = Integer.MAX_VALUE;
        horizontalGap = Integer.MAX_VALUE;
        verticalGap = Integer.MAX_VALUE;
        texture = null;
        textureIndex = 0;
        childCount = 0;
        anchor = null;
        locked = false;
    }

    /**
     * aState and aH are the requested counts of ranges and metrics, each raised to this record's
     * minWidth or minHeight, so the overlay loops below, which run to minWidth and minHeight, stay
     * inside the destination arrays.
     */
    public void copyInto(final ConstraintWidgetState aDest, final int aState, final int aH) {
        if (status != 0) {
            aDest.status = 4;
            return;
        }

        int state = aState;
        if (state < minWidth) {
            state = minWidth;
        }

        int h = aH;
        if (h < minHeight) {
            h = minHeight;
        }

        if (anchor == null) {
            // Every element's origin records the length its array was allocated with, so element 0
            // tells whether the existing array is big enough: with 3 ranges (origin 3) and a
            // request of 5, the array is replaced by 5 new ranges with origin 5, while a request
            // of 2 keeps it.
            if (
                aDest.horizontalRanges != null
                    && aDest.horizontalRanges[0].origin < state
            ) {
                aDest.horizontalRanges = null;
            }

            if (
                state > 0
                    && aDest.horizontalRanges == null
            ) {
                aDest.horizontalRanges = new RangeSet[state];

                for (int i = 0; i < state; i++) {
                    aDest.horizontalRanges[i] = new RangeSet();
                }

                for (int i = 0; i < state; i++) {
                    aDest.horizontalRanges[i].origin = state;
                }
            }

            // minWidth records the requested count, which can be smaller than a kept array's
            // length.
            aDest.minWidth = state;

            if (
                aDest.layoutMetrics != null
                    && aDest.layoutMetrics[0].start < h
            ) {
                aDest.layoutMetrics = null;
            }

            if (
                h > 0
                    && aDest.layoutMetrics == null
            ) {
                aDest.layoutMetrics = new LayoutMetrics[h];

                for (int i = 0; i < h; i++) {
                    aDest.layoutMetrics[i] = new LayoutMetrics();
                }

                for (int i = 0; i < h; i++) {
                    aDest.layoutMetrics[i].start = h;
                }
            }

            aDest.minHeight = h;
        } else {
            // The anchor does the sizing and its own overlay first, and this record then overlays
            // on top; if the anchor's status is not 0 the destination stays failed.
            anchor.copyInto(aDest, state, h);

            if (aDest.status != 0) {
                return;
            }
        }

        // merge history entries: update matching refs, append new ones while there is room
        for (int i = 0; i < historyCount; i++) {
            // Refs are matched by identity; with eight entries already present a new ref is
            // dropped, while a matching one still updates its flag.
            int j = 0;

            while(true) {
                if (j < aDest.historyCount) {
                    if (this.historyRefs[i] == aDest.historyRefs[j]) {
                        aDest.historyFlags[j] = this.historyFlags[i];
                        break;
                    }

                    ++j;
                } else {
                    if (aDest.historyCount < 8) {
                        aDest.historyRefs[aDest.historyCount] = this.historyRefs[i];
                        aDest.historyFlags[aDest.historyCount] = this.historyFlags[i];
                        ++aDest.historyCount;
                    }
                    break;
                }
            }
        }

        // Masked bits come from this record and the rest from the destination: dest 0b1010, mask
        // 0b0110, flags 0b0100 give 0b1000 | 0b0100 = 0b1100.
        aDest.flags = aDest.flags & ~this.flagMask | this.flags & this.flagMask;
        aDest.flags = aDest.flags & ~(~this.flags & this.flagMask);
        if (this.left != Integer.MAX_VALUE) {
            aDest.left = this.left;
        }

        if (this.top != Integer.MAX_VALUE) {
            aDest.top = this.top;
        }

        if (this.right != Integer.MAX_VALUE) {
            aDest.right = this.right;
        }

        if (this.bottom != Integer.MAX_VALUE) {
            aDest.bottom = this.bottom;
        }

        if (this.centerX != Integer.MAX_VALUE) {
            aDest.centerX = this.centerX;
        }

        if (this.centerY != Integer.MAX_VALUE) {
            aDest.centerY = this.centerY;
        }

        if (this.startMargin != Integer.MAX_VALUE) {
            aDest.startMargin = this.startMargin;
        }

        if (this.endMargin != Integer.MAX_VALUE) {
            aDest.endMargin = this.endMargin;
        }

        if (this.startPadding != Integer.MAX_VALUE) {
            aDest.startPadding = this.startPadding;
        }

        if (this.endPadding != Integer.MAX_VALUE) {
            aDest.endPadding = this.endPadding;
        }

        if (this.wrapWidth != Integer.MAX_VALUE) {
            aDest.wrapWidth = this.wrapWidth;
        }

        if (this.wrapHeight != Integer.MAX_VALUE) {
            aDest.wrapHeight = this.wrapHeight;
        }

        if (this.horizontalGap != Integer.MAX_VALUE) {
            aDest.horizontalGap = this.horizontalGap;
        }

        if (this.verticalGap != Integer.MAX_VALUE) {
            aDest.verticalGap = this.verticalGap;
        }

        if (this.texture != null) {
            aDest.texture = this.texture;
        }

        // textureIndex follows the texture, so a destination keeps its own index when this record
        // has no texture.
        if (this.texture != null) {
            aDest.textureIndex = this.textureIndex;
        }

        // Children replace the destination's wholesale with new arrays of childCount entries
        // holding the same child references; children must hold at least childCount entries, and
        // childIndices must be non-null whenever children is.
        if (this.children != null) {
            aDest.childCount = this.childCount;
            aDest.children = new ConstraintWidgetState[aDest.childCount];
            aDest.childIndices = new int[aDest.childCount];

            for (int i = 0; i < this.childCount; i++) {
                aDest.children[i] = this.children[i];
                aDest.childIndices[i] = this.childIndices[i];
            }
        }

        int index;
        RangeSet range;
        // Only the first minWidth ranges are overlaid, field by field when set; this array must
        // hold at least minWidth entries, and the sizing above guarantees the destination holds as
        // many.
        if (this.horizontalRanges != null && aDest.horizontalRanges != null) {
            for (index = 0; index < this.minWidth; index++) {
                range = this.horizontalRanges[index];
                if (range.lowerBound != Integer.MAX_VALUE) {
                    aDest.horizontalRanges[index].lowerBound = range.lowerBound;
                }

                if (range.upperBound != Integer.MAX_VALUE) {
                    aDest.horizontalRanges[index].upperBound = range.upperBound;
                }

                if (range.limitA != Integer.MAX_VALUE) {
                    aDest.horizontalRanges[index].limitA = range.limitA;
                }

                if (range.limitB != Integer.MAX_VALUE) {
                    aDest.horizontalRanges[index].limitB = range.limitB;
                }

                if (range.limitC != Integer.MAX_VALUE) {
                    aDest.horizontalRanges[index].limitC = range.limitC;
                }
            }
        }

        LayoutMetrics metrics;
        // Same field-by-field overlay for the first minHeight metrics; the widget reference is
        // copied only when non-null.
        if (this.layoutMetrics != null && aDest.layoutMetrics != null) {
            for (index = 0; index < this.minHeight; index++) {
                metrics = this.layoutMetrics[index];
                if (metrics.min != Integer.MAX_VALUE) {
                    aDest.layoutMetrics[index].min = metrics.min;
                }

                if (metrics.width != Integer.MAX_VALUE) {
                    aDest.layoutMetrics[index].width = metrics.width;
                }

                if (metrics.height != Integer.MAX_VALUE) {
                    aDest.layoutMetrics[index].height = metrics.height;
                }

                if (metrics.leftGate != Integer.MAX_VALUE) {
                    aDest.layoutMetrics[index].leftGate = metrics.leftGate;
                }

                if (metrics.topGate != Integer.MAX_VALUE) {
                    aDest.layoutMetrics[index].topGate = metrics.topGate;
                }

                if (metrics._super != Integer.MAX_VALUE) {
                    aDest.layoutMetrics[index]._super = metrics._super;
                }

                if (metrics.max != Integer.MAX_VALUE) {
                    aDest.layoutMetrics[index].max = metrics.max;
                }

                if (metrics.widget != null) {
                    aDest.layoutMetrics[index].widget = metrics.widget;
                }
            }
        }

        // Success is set only after every field has been applied, so status 0 marks a destination
        // holding the whole overlay.
        aDest.status = 0;
    }

}
