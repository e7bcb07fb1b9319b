// Stand-in for io.bidmachine.analytics.internal.h.a (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.analytics.internal.h;

public class a {
}
