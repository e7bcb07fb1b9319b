// Stand-in for androidx.compose.runtime.Composer (AndroidX, not served here): only the members the fragments use.
package androidx.compose.runtime;

public class Composer {
    public void B(int arg0) {
    }
}
