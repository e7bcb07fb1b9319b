// Stand-in for com.vungle.ads.internal.AnalyticsClient (Vungle SDK, not served here): only the members the fragments use.
package com.vungle.ads.internal;

public class AnalyticsClient {
}
