// Stand-in for the Adjust SDK's SdkClickResponseData (not served here): only the members this project calls.
package com.adjust.sdk;

public class SdkClickResponseData extends ResponseData {
    public String resolvedDeeplink;
}
