// Stand-in for io.bidmachine.rendering.internal.view.f (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.rendering.internal.view;

public class f {
    public Object b;
    public String e(Object arg0) {
        return null;
    }
}
