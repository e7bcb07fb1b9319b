// Stand-in for com.smaato.sdk.ng.visibility.VisibilityTracker (Smaato SDK, not served here): only the members the fragments use.
package com.smaato.sdk.ng.visibility;

public class VisibilityTracker {
    public static boolean b(com.smaato.sdk.ng.visibility.VisibilityTracker arg0) {
        return false;
    }
}
