// Stand-in for io.bidmachine.nativead.tasks.j (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.nativead.tasks;

public class j {
    public void b(d arg0) {
    }
}
