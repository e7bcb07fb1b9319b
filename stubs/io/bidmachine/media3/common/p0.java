// Stand-in for BidMachine's renamed copy of Media3's p0 (not served here; an obfuscated name): only the members this project calls.
// Media3 (BidMachine's copy) does not run here; nothing creates these objects. A timeline.
package io.bidmachine.media3.common;

public abstract class p0 {
    public abstract boolean p();

    public abstract int b(Object periodUid);

    public abstract Object l(int periodIndex);

    public abstract n0 f(int periodIndex, n0 period, boolean setIds);
}
