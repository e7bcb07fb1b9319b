// Stand-in for com.inmobi.media.Xn (InMobi SDK, not served here): only the members the fragments use.
package com.inmobi.media;

public class Xn {
    public static java.lang.Object e(com.inmobi.media.Xn arg0) {
        return null;
    }
    public static java.lang.Object b(com.inmobi.media.Xn arg0) {
        return null;
    }
    public static java.lang.Object j(com.inmobi.media.Xn arg0) {
        return null;
    }
    public static java.lang.Object n(com.inmobi.media.Xn arg0) {
        return null;
    }
    public static java.lang.Object c(com.inmobi.media.Xn arg0) {
        return null;
    }
    public static java.lang.Object k(com.inmobi.media.Xn arg0) {
        return null;
    }
    public static java.lang.Object o(com.inmobi.media.Xn arg0) {
        return null;
    }
    public static java.lang.Object l(com.inmobi.media.Xn arg0) {
        return null;
    }
    public static java.lang.Object m(com.inmobi.media.Xn arg0) {
        return null;
    }
    public static java.lang.Object i(com.inmobi.media.Xn arg0) {
        return null;
    }
    public static java.lang.Object a(com.inmobi.media.Xn arg0) {
        return null;
    }
    public static java.lang.Object f(com.inmobi.media.Xn arg0) {
        return null;
    }
    public static java.lang.Object d(com.inmobi.media.Xn arg0) {
        return null;
    }
    public static java.lang.Object g(com.inmobi.media.Xn arg0) {
        return null;
    }
    public static java.lang.Object h(com.inmobi.media.Xn arg0) {
        return null;
    }
}
