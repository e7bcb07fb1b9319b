// Stand-in for androidx.compose.ui.layout.LayoutModifier (AndroidX, not served here): only the members the fragments use.
package androidx.compose.ui.layout;

public interface LayoutModifier {
    MeasureResult measure(MeasureScope arg0, Measurable arg1, long arg2);
}
