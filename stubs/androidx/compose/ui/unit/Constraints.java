// Stand-in for androidx.compose.ui.unit.Constraints (AndroidX, not served here): only the members the fragments use.
package androidx.compose.ui.unit;

public class Constraints {
    public Constraints(long arg0) {
    }
}
