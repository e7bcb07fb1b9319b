// Stand-in for BidMachine's renamed copy of Media3's n0 (not served here; an obfuscated name): only the members this project calls.
// Media3 (BidMachine's copy) does not run here; nothing creates these objects. A period: e its position in the window (us); b(position) its ad group at a position.
package io.bidmachine.media3.common;

public abstract class n0 {
    public long e;

    public abstract int b(long positionUs);
}
