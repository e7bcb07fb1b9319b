// Stand-in for androidx.compose.ui.geometry.SizeKt (AndroidX Compose, not served here): only the members the fragments use.
package androidx.compose.ui.geometry;

public class SizeKt {
    /** Packs a width and height into the long a Size holds. */
    public static long a(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
    }
}
