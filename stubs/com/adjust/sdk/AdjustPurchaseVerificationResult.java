// Stand-in for the Adjust SDK's AdjustPurchaseVerificationResult (not served here): only the members this project calls.
package com.adjust.sdk;

public class AdjustPurchaseVerificationResult {
}
