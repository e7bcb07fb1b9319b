// Stand-in for com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter (AppLovin SDK, not served here): only the members the fragments use.
package com.applovin.mediation.adapters;

public class GoogleAdManagerMediationAdapter {
    public static void a(com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter arg0, String arg1, Object arg2) {
    }
}
