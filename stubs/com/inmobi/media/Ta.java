// Stand-in for com.inmobi.media.Ta (InMobi SDK, not served here): only the members the fragments use.
package com.inmobi.media;

public class Ta {
    public static java.lang.Object a(com.inmobi.media.Qa arg0) {
        return null;
    }
}
