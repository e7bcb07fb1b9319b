// Stand-in for com.amazon.aps.ads.util.adview.ApsAdViewImpl (Amazon APS SDK, not served here): only the members the fragments use.
package com.amazon.aps.ads.util.adview;

public class ApsAdViewImpl {
    public static void e(com.amazon.aps.ads.util.adview.ApsAdViewImpl arg0, String arg1, Object arg2) {
    }
}
