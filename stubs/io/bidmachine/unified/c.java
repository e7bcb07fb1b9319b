// Stand-in for io.bidmachine.unified.c (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.unified;

public interface c {
}
