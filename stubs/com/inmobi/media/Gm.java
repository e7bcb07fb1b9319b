// Stand-in for com.inmobi.media.Gm (InMobi SDK, not served here): only the members the fragments use.
package com.inmobi.media;

public class Gm {
    public static void a(long arg0) {
    }
}
