// Stand-in for io.bidmachine.rendering.internal.controller.i (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.rendering.internal.controller;

public class i {
    public i(c0 arg0, int arg1) {
    }
}
