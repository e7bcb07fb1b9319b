// Stand-in for the Adjust SDK's PurchaseVerificationHandler (not served here): only the members this project calls.
// Nothing here creates the SDK's internal objects, so these steps never run.
package com.adjust.sdk;

public final class PurchaseVerificationHandler {
    private PurchaseVerificationHandler() {
    }

    public static void d(PurchaseVerificationHandler handler, ActivityPackage activityPackage) {
    }
}
