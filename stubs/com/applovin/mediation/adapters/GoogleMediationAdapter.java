// Stand-in for com.applovin.mediation.adapters.GoogleMediationAdapter (AppLovin SDK, not served here): only the members the fragments use.
package com.applovin.mediation.adapters;

public class GoogleMediationAdapter {
    public static void a(com.applovin.mediation.adapters.GoogleMediationAdapter arg0, String arg1, Object arg2) {
    }
}
