// Stand-in for com.moloco.sdk.internal.D (Moloco SDK, not served here): only the members the fragments use.
package com.moloco.sdk.internal;

public class D {
    public static Object a(Object arg0, com.moloco.sdk.internal.D arg1) {
        return null;
    }
}
