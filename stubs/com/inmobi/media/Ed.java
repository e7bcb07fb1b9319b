// Stand-in for com.inmobi.media.Ed (InMobi SDK, not served here): only the members the fragments use.
package com.inmobi.media;

public class Ed {
    public static Object b(com.inmobi.media.Ed arg0) {
        return null;
    }
    public static Object a(com.inmobi.media.Ed arg0) {
        return null;
    }
}
