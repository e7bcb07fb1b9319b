// Stand-in for com.facebook.appevents.u (Facebook SDK, not served here): only the members the fragments use.
package com.facebook.appevents;

public class u {
}
