// Stand-in for io.bidmachine.nativead.tasks.d (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.nativead.tasks;

public class d {
    public Object h;
}
