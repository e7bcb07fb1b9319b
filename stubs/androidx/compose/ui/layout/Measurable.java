// Stand-in for androidx.compose.ui.layout.Measurable (AndroidX, not served here): only the members the fragments use.
package androidx.compose.ui.layout;

public class Measurable {
    public Placeable X(long arg0) {
        return null;
    }
}
