// Stand-in for com.vungle.ads.internal.AnalyticsClient (Vungle SDK, not served here): only the members the fragments use.
package com.vungle.ads.internal;

import com.vungle.ads.internal.protos.Sdk;

public class AnalyticsClient {
    /** R8-renamed body that reports an SDK error; nothing is reported here. */
    public static void b(Sdk.SDKError.Reason reason, String message, com.vungle.ads.internal.util.s logEntry) {
    }
}
