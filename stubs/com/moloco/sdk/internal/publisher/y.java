// Stand-in for com.moloco.sdk.internal.publisher.y (Moloco SDK, not served here): only the members the fragments use.
package com.moloco.sdk.internal.publisher;

public class y {
    public static Object b(Object arg0, Object arg1) {
        return null;
    }
}
