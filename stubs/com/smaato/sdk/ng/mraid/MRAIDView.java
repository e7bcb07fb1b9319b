// Stand-in for com.smaato.sdk.ng.mraid.MRAIDView (Smaato SDK, not served here): only the members the fragments use.
package com.smaato.sdk.ng.mraid;

public class MRAIDView {
    public static void m(com.smaato.sdk.ng.mraid.MRAIDView arg0) {
    }
    public static void p(com.smaato.sdk.ng.mraid.MRAIDView arg0) {
    }
    public static void e(com.smaato.sdk.ng.mraid.MRAIDView arg0) {
    }
    public static void g(com.smaato.sdk.ng.mraid.MRAIDView arg0) {
    }
    public static void o(com.smaato.sdk.ng.mraid.MRAIDView arg0) {
    }
    public void close() {
    }
    public static void l(com.smaato.sdk.ng.mraid.MRAIDView arg0) {
    }
    public static void f(com.smaato.sdk.ng.mraid.MRAIDView arg0) {
    }
    public void fireStateChangeEvent() {
    }
    public static void b(com.smaato.sdk.ng.mraid.MRAIDView arg0) {
    }

    // Added for EventDispatcher (the SDK never runs here, so this step does nothing).
    public static void i(MRAIDView view) {
    }
}
