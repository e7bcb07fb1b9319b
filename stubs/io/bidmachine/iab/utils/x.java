// Stand-in for io.bidmachine.iab.utils.x (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.iab.utils;

public class x {
    public static android.os.Handler a;
}
