// Stand-in for BidMachine's renamed copy of Media3's h (not served here; an obfuscated name): only the members this project calls.
package io.bidmachine.media3.exoplayer.mediacodec;

public class h {
}
