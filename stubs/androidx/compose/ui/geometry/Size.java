// Stand-in for androidx.compose.ui.geometry.Size (AndroidX, not served here): only the members the fragments use.
package androidx.compose.ui.geometry;

public class Size {
    public Size(java.lang.Object arg0) {
    }
    public static java.lang.Object c;
}
