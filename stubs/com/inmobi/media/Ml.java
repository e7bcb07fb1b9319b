// Stand-in for com.inmobi.media.Ml (InMobi SDK, not served here): only the members the fragments use.
package com.inmobi.media;

public class Ml {
    public static Object a(Object arg0) {
        return null;
    }
}
