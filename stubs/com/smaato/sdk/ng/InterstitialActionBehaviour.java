// Stand-in for com.smaato.sdk.ng.InterstitialActionBehaviour (Smaato SDK, not served here): only the members the fragments use.
package com.smaato.sdk.ng;

public class InterstitialActionBehaviour {
}
