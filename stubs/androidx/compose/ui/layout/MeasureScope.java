// Stand-in for androidx.compose.ui.layout.MeasureScope (AndroidX, not served here): only the members the fragments use.
package androidx.compose.ui.layout;

public class MeasureScope {
    public androidx.compose.ui.layout.MeasureResult B(int arg0, int arg1, java.lang.Object arg2, java.lang.Object arg3) {
        return null;
    }
}
