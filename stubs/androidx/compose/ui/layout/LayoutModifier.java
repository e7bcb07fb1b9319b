// Stand-in for androidx.compose.ui.layout.LayoutModifier (AndroidX, not served here): only the members the fragments use.
package androidx.compose.ui.layout;

public interface LayoutModifier {
    androidx.compose.ui.layout.MeasureResult measure(androidx.compose.ui.layout.MeasureScope arg0, androidx.compose.ui.layout.Measurable arg1, long arg2);
}
