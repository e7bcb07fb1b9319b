// Stand-in for com.inmobi.media.Gp (InMobi SDK, not served here): only the members the fragments use.
package com.inmobi.media;

public class Gp {
}
