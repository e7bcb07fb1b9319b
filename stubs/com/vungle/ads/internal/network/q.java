// Stand-in for com.vungle.ads.internal.network.q (Vungle SDK, not served here): only the members the fragments use.
package com.vungle.ads.internal.network;

public class q {
}
