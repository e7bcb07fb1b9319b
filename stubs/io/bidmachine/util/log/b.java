// Stand-in for io.bidmachine.util.log.b (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.util.log;

public class b {
    public void c(java.lang.String arg0, java.lang.Object arg1) {
    }
}
