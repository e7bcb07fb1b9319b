// Stand-in for com.applovin.mediation.MaxAdExpirationListener (AppLovin SDK, not served here): only the members the fragments use.
package com.applovin.mediation;

public class MaxAdExpirationListener {
}
