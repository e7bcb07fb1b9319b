// Stand-in for io.bidmachine.media3.common.util.i (BidMachine's renamed copy of Media3's ListenerSet.Event, not served here):
// only the members the fragments use.
package io.bidmachine.media3.common.util;

public interface i {
    void invoke(Object listener);
}
