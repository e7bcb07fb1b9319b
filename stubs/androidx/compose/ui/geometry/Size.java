// Stand-in for androidx.compose.ui.geometry.Size (AndroidX Compose, not served here): only the members the fragments use.
// A width and height packed as two float bit patterns in one long; c is the unspecified size (both NaN).
package androidx.compose.ui.geometry;

public class Size {
    public static final long c = SizeKt.a(Float.NaN, Float.NaN);

    public final long packedValue;

    public Size(long packedValue) {
        this.packedValue = packedValue;
    }
}
