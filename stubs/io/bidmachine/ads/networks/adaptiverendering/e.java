// Stand-in for the BidMachine SDK's e (not served here; an obfuscated name): only the members this project calls.
// BidMachine's renderer does not run here; nothing creates these objects.
package io.bidmachine.ads.networks.adaptiverendering;

public class e {
    public e(Object context, io.bidmachine.rendering.internal.meanbackground.a cache, io.bidmachine.media3.exoplayer.drm.h source,
            io.bidmachine.rendering.internal.meanbackground.o data) {
    }
}
