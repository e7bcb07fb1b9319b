// Stand-in for com.inmobi.media.Hp (InMobi SDK, not served here): only the members the fragments use.
package com.inmobi.media;

public class Hp {
    public static java.lang.Object a(java.lang.Object arg0, com.inmobi.media.Gp arg1) {
        return null;
    }
}
