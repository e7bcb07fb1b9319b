// Stand-in for com.adjust.sdk.AdjustFactory (Adjust SDK, not served here): only the members the fragments use.
package com.adjust.sdk;

public class AdjustFactory {
    public static java.lang.Object getLogger() {
        return null;
    }
}
