// Stand-in for BidMachine's renamed copy of Media3's r0 (not served here; an obfuscated name): only the members this project calls.
// Media3 (BidMachine's copy) does not run here; nothing creates these objects. A playback state: a its timeline, b its period id.
package io.bidmachine.media3.exoplayer;

public class r0 {
    public io.bidmachine.media3.common.p0 a;
    public io.bidmachine.media3.exoplayer.source.a0 b;
}
