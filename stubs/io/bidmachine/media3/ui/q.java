// Stand-in for io.bidmachine.media3.ui.q (BidMachine's renamed copy of Media3, not served here): only the members the fragments use.
package io.bidmachine.media3.ui;

public class q {
    public java.lang.Object l;
    public static void a(io.bidmachine.media3.ui.q arg0, java.lang.Object arg1) {
    }
}
