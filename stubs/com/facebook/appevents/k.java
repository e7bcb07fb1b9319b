// Stand-in for com.facebook.appevents.k (Facebook SDK, not served here): only the members the fragments use. R8 moved a BidMachine
// logging helper here: d(tag, message, isError) logs nothing in this build.
package com.facebook.appevents;

public class k {
    public static void d(Object tag, String message, boolean isError) {
    }
}
