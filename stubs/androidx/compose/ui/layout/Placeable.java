// Stand-in for androidx.compose.ui.layout.Placeable (AndroidX, not served here): only the members the fragments use.
package androidx.compose.ui.layout;

public class Placeable {
    public int b;
    public int c;
}
