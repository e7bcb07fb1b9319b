// Stand-in for io.bidmachine.internal.y (BidMachine SDK, not served here): only the members the fragments use.
// a_4 is the coroutine context its scope is built on.
package io.bidmachine.internal;

public class y {
    public unnamed.CoroutineContextElement a_4;
}
