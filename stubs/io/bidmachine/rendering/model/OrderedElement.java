// Stand-in for io.bidmachine.rendering.model.OrderedElement (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.rendering.model;

public class OrderedElement {
    public int order;
}
