// Stand-in for com.inmobi.media.V5 (InMobi SDK, not served here): only the members the fragments use.
package com.inmobi.media;

public class V5 {
}
