// Stand-in for androidx.fragment.app.Fragment (AndroidX, not served here): only the members the fragments use.
package androidx.fragment.app;

public class Fragment {
}
