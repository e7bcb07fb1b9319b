// Stand-in for com.inmobi.media.c (InMobi SDK, not served here): only the members the fragments use.
package com.inmobi.media;

public class c {
    public static Object a(com.inmobi.media.c arg0, V5 arg1) {
        return null;
    }
}
