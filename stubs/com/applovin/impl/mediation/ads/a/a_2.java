// Stand-in for com.applovin.impl.mediation.ads.a.a_2 (AppLovin SDK, not served here): only the members the fragments use.
package com.applovin.impl.mediation.ads.a;

public class a_2 {
}
