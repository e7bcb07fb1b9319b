// Stand-in for androidx.compose.animation.core.Transition (AndroidX, not served here): only the members the fragments use.
package androidx.compose.animation.core;

public class Transition {
    public static class Segment {
    }
}
