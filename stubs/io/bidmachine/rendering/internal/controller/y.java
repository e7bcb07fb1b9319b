// Stand-in for io.bidmachine.rendering.internal.controller.y (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.rendering.internal.controller;

public class y {
    public Object c_3;
    // Added for CompressedStringTable (the renderer never runs here).
    public y() {
    }

    public y(io.bidmachine.rendering.internal.meanbackground.p params, io.bidmachine.rendering.internal.meanbackground.o data) {
    }
}
