// Stand-in for com.inmobi.media.c (InMobi SDK, not served here): only the members the fragments use.
package com.inmobi.media;

public class c {
    public static java.lang.Object a(com.inmobi.media.c arg0, com.inmobi.media.V5 arg1) {
        return null;
    }
}
