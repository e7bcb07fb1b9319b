// Stand-in for io.bidmachine.media3.exoplayer.upstream.a (BidMachine's renamed copy of Media3, not served here): only the members the fragments use.
package io.bidmachine.media3.exoplayer.upstream;

public class a {
}
