// Stand-in for com.inmobi.media.V1 (InMobi SDK, not served here): only the members the fragments use.
package com.inmobi.media;

public class V1 {
    public static Object a(Object arg0) {
        return null;
    }
}
