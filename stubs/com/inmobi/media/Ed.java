// Stand-in for com.inmobi.media.Ed (InMobi SDK, not served here): only the members the fragments use.
package com.inmobi.media;

public class Ed {
    public static java.lang.Object b(com.inmobi.media.Ed arg0) {
        return null;
    }
    public static java.lang.Object a(com.inmobi.media.Ed arg0) {
        return null;
    }
}
