// Stand-in for net.pubnative.lite.sdk.vpaid.vast.ViewControllerVast (Verve HyBid SDK, not served here): only the members the fragments use.
package net.pubnative.lite.sdk.vpaid.vast;

public class ViewControllerVast {
    public static void i(net.pubnative.lite.sdk.vpaid.vast.ViewControllerVast arg0, Object arg1) {
    }
    public static void c(net.pubnative.lite.sdk.vpaid.vast.ViewControllerVast arg0, Object arg1) {
    }
    public static void j(net.pubnative.lite.sdk.vpaid.vast.ViewControllerVast arg0, Object arg1) {
    }
    public static void f(net.pubnative.lite.sdk.vpaid.vast.ViewControllerVast arg0, Object arg1) {
    }
}
