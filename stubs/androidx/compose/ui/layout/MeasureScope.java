// Stand-in for androidx.compose.ui.layout.MeasureScope (AndroidX, not served here): only the members the fragments use.
package androidx.compose.ui.layout;

public class MeasureScope {
    public MeasureResult B(int arg0, int arg1, Object arg2, Object arg3) {
        return null;
    }
}
