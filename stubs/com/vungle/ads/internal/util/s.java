// Stand-in for com.vungle.ads.internal.util.s (Vungle SDK, not served here): only the members the fragments use.
package com.vungle.ads.internal.util;

public class s {
}
