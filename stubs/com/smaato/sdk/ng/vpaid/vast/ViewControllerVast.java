// Stand-in for com.smaato.sdk.ng.vpaid.vast.ViewControllerVast (Smaato SDK, not served here): only the members the fragments use.
package com.smaato.sdk.ng.vpaid.vast;

public class ViewControllerVast {
    public static void p(com.smaato.sdk.ng.vpaid.vast.ViewControllerVast arg0, Object arg1) {
    }
}
