// Stand-in for io.bidmachine.rendering.internal.view.f (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.rendering.internal.view;

public class f {
    public java.lang.Object b;
    public java.lang.String e(java.lang.Object arg0) {
        return null;
    }
}
