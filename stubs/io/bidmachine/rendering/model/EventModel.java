// Stand-in for io.bidmachine.rendering.model.EventModel (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.rendering.model;

public class EventModel {
    public Object name;
}
