// Stand-in for com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter (AppLovin SDK, not served here): only the members the fragments use.
package com.applovin.mediation.adapters;

public class GoogleAdManagerMediationAdapter {
    public static void a(com.applovin.mediation.adapters.GoogleAdManagerMediationAdapter arg0, java.lang.String arg1, java.lang.Object arg2) {
    }
}
