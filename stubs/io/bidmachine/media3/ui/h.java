// Stand-in for io.bidmachine.media3.ui.h (BidMachine's renamed copy of Media3, not served here): only the members the fragments use.
package io.bidmachine.media3.ui;

public class h {
    public io.bidmachine.media3.ui.q l;
    public int k;
    public java.lang.Object[] j;
}
