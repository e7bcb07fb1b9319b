// Stand-in for androidx.compose.ui.layout.MeasureResult (AndroidX, not served here): only the members the fragments use.
package androidx.compose.ui.layout;

public class MeasureResult {
}
