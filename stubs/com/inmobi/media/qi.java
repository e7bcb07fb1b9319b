// Stand-in for com.inmobi.media.qi (InMobi SDK, not served here): only the members the fragments use.
package com.inmobi.media;

public class qi {
}
