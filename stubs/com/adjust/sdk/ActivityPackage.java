// Stand-in for the Adjust SDK's ActivityPackage (not served here): only the members this project calls.
// A package of data for the Adjust server; it carries the purchase-verification callback.
package com.adjust.sdk;

public class ActivityPackage {
    public OnPurchaseVerificationFinishedListener purchaseVerificationCallback;

    public OnPurchaseVerificationFinishedListener getPurchaseVerificationCallback() {
        return purchaseVerificationCallback;
    }
}
