// Stand-in for com.applovin.mediation.adapters.UnityAdsMediationAdapter (AppLovin SDK, not served here): only the members the fragments use.
package com.applovin.mediation.adapters;

public class UnityAdsMediationAdapter {
    public static void a(com.applovin.mediation.adapters.UnityAdsMediationAdapter arg0, Object arg1, String arg2) {
    }
}
