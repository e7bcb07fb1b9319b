// Stand-in for io.bidmachine.rendering.internal.groups.a (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.rendering.internal.groups;

public class a {
    public a(Object arg0) {
    }
}
