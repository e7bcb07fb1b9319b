// Stand-in for BidMachine's renamed copy of Media3's h (not served here; an obfuscated name): only the members this project calls.
// BidMachine's renderer does not run here; nothing creates these objects.
package io.bidmachine.media3.exoplayer.drm;

public class h {
    public h(Object source, int kind) {
    }
}
