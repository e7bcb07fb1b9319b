// Stand-in for com.facebook.gamingservices.a (Facebook SDK, not served here): a class R8 filled with small holders
// of other code; callers build it with two values and read them back as b_3 and c.
package com.facebook.gamingservices;

public class a {
    public Object b_3;
    public Object c;

    public a(Object first, Object second) {
        this.b_3 = first;
        this.c = second;
    }
}
