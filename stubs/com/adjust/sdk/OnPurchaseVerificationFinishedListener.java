// Stand-in for the Adjust SDK's OnPurchaseVerificationFinishedListener (not served here): only the members this project calls.
package com.adjust.sdk;

public interface OnPurchaseVerificationFinishedListener {
    void onVerificationFinished(AdjustPurchaseVerificationResult result);
}
