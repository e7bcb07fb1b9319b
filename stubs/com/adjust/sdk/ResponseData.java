// Stand-in for the Adjust SDK's ResponseData (not served here): only the members this project calls.
// An answer of the Adjust server (none comes here).
package com.adjust.sdk;

public class ResponseData {
    public TrackingState trackingState;
    public long continueIn;
    public ActivityPackage activityPackage;
}
