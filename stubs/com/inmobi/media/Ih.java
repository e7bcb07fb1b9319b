// Stand-in for com.inmobi.media.Ih (InMobi SDK, not served here): only the members the fragments use.
package com.inmobi.media;

public class Ih {
    public static Object a(Object arg0, com.inmobi.media.Ih arg1, int arg2) {
        return null;
    }
}
