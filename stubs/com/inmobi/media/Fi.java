// Stand-in for com.inmobi.media.Fi (InMobi SDK, not served here): only the members the fragments use.
package com.inmobi.media;

import com.android.billingclient.api.BillingResult;

import java.util.List;

public class Fi {
    /** R8-renamed lambda bodies: each handles one callback value and returns Kotlin's Unit (null here). */
    public static Object a(Fi owner, qi value) {
        return null;
    }

    public static Object a(Fi owner, Ai value) {
        return null;
    }

    /** R8 moved a purchases-updated listener body here; it does nothing in this build. */
    public static void a(BillingResult result, List purchases) {
    }
}
