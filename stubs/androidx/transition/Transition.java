// Stand-in for androidx.transition.Transition (AndroidX, not served here): only the members the fragments use.
package androidx.transition;

public class Transition {
    public void cancel() {
    }
}
