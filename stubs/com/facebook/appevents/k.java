// Stand-in for com.facebook.appevents.k (Facebook SDK, not served here): only the members the fragments use.
package com.facebook.appevents;

public class k {
    public static java.lang.Object d(java.lang.Object arg0, java.lang.String arg1, boolean arg2) {
        return null;
    }
}
