// Stand-in for the Adjust SDK's PurchaseVerificationResponseData (not served here): only the members this project calls.
package com.adjust.sdk;

public class PurchaseVerificationResponseData extends ResponseData {
}
