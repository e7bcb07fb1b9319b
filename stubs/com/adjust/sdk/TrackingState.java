// Stand-in for the Adjust SDK's TrackingState (not served here): only the members this project calls.
package com.adjust.sdk;

public enum TrackingState {
    OPTED_OUT
}
