// Stand-in for com.smaato.sdk.ng.viewability.baseom.BaseViewabilityManager (Smaato SDK, not served here): only the members the fragments use.
package com.smaato.sdk.ng.viewability.baseom;

public class BaseViewabilityManager {
    public static void a(com.smaato.sdk.ng.viewability.baseom.BaseViewabilityManager arg0, Object arg1, String arg2) {
    }
}
