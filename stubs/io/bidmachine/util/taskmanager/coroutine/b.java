// Stand-in for io.bidmachine.util.taskmanager.coroutine.b (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.util.taskmanager.coroutine;

public class b {
    public b(Object arg0) {
    }
}
