// Stand-in for io.bidmachine.media3.container.p (BidMachine's renamed copy of Media3, a parser exception; not served here): only the
// members the fragments use.
package io.bidmachine.media3.container;

public class p extends Exception {
}
