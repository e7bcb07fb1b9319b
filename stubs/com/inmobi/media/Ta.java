// Stand-in for com.inmobi.media.Ta (InMobi SDK, not served here): only the members the fragments use.
package com.inmobi.media;

public class Ta {
    public static Object a(Qa arg0) {
        return null;
    }
}
