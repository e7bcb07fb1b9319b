// Stand-in for net.pubnative.lite.sdk.InterstitialActionBehaviour (Verve HyBid SDK, not served here): only the members the fragments use.
package net.pubnative.lite.sdk;

public class InterstitialActionBehaviour {
}
