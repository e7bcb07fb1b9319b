// Stand-in for BidMachine's renamed copy of Media3's c (not served here; an obfuscated name): only the members this project calls.
// Media3 (BidMachine's copy) does not run here; nothing creates these objects. An image decoder; d() runs one step and says whether to go on.
package io.bidmachine.media3.exoplayer.image;

public abstract class c {
    public abstract boolean d() throws InterruptedException;
}
