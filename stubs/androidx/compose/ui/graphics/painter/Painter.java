// Stand-in for androidx.compose.ui.graphics.painter.Painter (AndroidX, not served here): only the members the fragments use.
package androidx.compose.ui.graphics.painter;

public class Painter {
}
