// Stand-in for com.facebook.b0 (Facebook SDK, not served here): only the members the fragments use.
package com.facebook;

public class b0 {
    public java.lang.Object c;
    public long d;
}
