// Stand-in for androidx.compose.ui.geometry.SizeKt (AndroidX, not served here): only the members the fragments use.
package androidx.compose.ui.geometry;

public class SizeKt {
    public static java.lang.Object a(int arg0, int arg1) {
        return null;
    }
}
