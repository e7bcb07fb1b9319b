// Stand-in for io.bidmachine.rendering.internal.animation.a (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.rendering.internal.animation;

public class a {
    public void a() {
    }
}
