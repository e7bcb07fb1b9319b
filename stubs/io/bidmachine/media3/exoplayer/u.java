// Stand-in for BidMachine's renamed copy of Media3's u (not served here; an obfuscated name): only the members this project calls.
// Media3 (BidMachine's copy) does not run here; nothing creates these objects. The player.
package io.bidmachine.media3.exoplayer;

public abstract class u implements io.bidmachine.media3.common.l0 {
    public r0 h0;

    public abstract io.bidmachine.media3.common.p0 j();

    public abstract void P();

    public abstract boolean t();

    public abstract long h();

    public abstract int e();

    public abstract int f();
}
