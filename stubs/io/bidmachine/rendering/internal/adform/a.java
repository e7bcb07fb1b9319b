// Stand-in for io.bidmachine.rendering.internal.adform.a (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.rendering.internal.adform;

public class a {
    public Object q() {
        return null;
    }
}
