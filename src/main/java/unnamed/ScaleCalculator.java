/*
 * Scales a value by the smaller of two dimensions over originalSize.
 */
package unnamed;

public final class ScaleCalculator {
    public int originalSize;

    public ScaleCalculator(int i) {
        this.originalSize = i;
    }

    public int scaleDimension(int i, int i2, int i3) {
        // With originalSize 100, dimensions 50 and 80 and value 200, the result is 200 × 0.5 =
        // 100, clamped to 1..200.
        return ClampUtils.clamp((int) (((float) i3) * (((float) Math.min(i, i2)) / ((float) this.originalSize))), 1, Math.max(1, i3));
    }

    public ScaleCalculator() {
    }
}
