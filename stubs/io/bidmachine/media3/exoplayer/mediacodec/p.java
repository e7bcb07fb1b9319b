// Stand-in for io.bidmachine.media3.exoplayer.mediacodec.p (BidMachine's renamed copy of Media3, not served here): only the members the fragments use.
package io.bidmachine.media3.exoplayer.mediacodec;

public interface p {
}
