// Stand-in for io.bidmachine.media3.common.g0 (BidMachine's renamed copy of Media3, not served here): only the members the fragments use.
package io.bidmachine.media3.common;

public class g0 {
}
