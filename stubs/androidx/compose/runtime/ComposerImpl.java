// Stand-in for androidx.compose.runtime.ComposerImpl (AndroidX, not served here): only the members the fragments use.
package androidx.compose.runtime;

public class ComposerImpl {
    public void R(boolean arg0) {
    }
}
