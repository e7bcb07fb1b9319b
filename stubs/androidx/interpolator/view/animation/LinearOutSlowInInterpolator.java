// Stand-in for androidx.interpolator.view.animation.LinearOutSlowInInterpolator (AndroidX, not served here): only the members the fragments use.
package androidx.interpolator.view.animation;

public class LinearOutSlowInInterpolator {
}
