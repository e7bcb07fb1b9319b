// Stand-in for com.adjust.sdk.Reflection (Adjust SDK, not served here): only the members the fragments use.
package com.adjust.sdk;

public class Reflection {
    public static Object getAdvertisingInfoObject(Object arg0) {
        return null;
    }
}
