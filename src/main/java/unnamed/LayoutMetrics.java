/*
 * Mutable measurements tied to a ConstraintWidgetState. start begins at 0, the seven size and gate
 * limits at Integer.MAX_VALUE, and the padding, gap and margin fields at 0.
 */
package unnamed;

public final class LayoutMetrics {
    public int start = 0;
    public int min = Integer.MAX_VALUE;
    public int max = Integer.MAX_VALUE;
    public int _super = Integer.MAX_VALUE;
    public int width = Integer.MAX_VALUE;
    public int height = Integer.MAX_VALUE;
    public int leftGate = Integer.MAX_VALUE;
    public int topGate = Integer.MAX_VALUE;

    public boolean hasUmbrella = false;

    public ConstraintWidgetState widget = null;

    public int padStart;
    public int padEnd;
    public int gapStart;
    public int gapEnd;

    public int marginStart;
    public int marginEnd;

}
