// Stand-in for com.inmobi.media.Sk (InMobi SDK, not served here): only the members the fragments use.
package com.inmobi.media;

/**
 * Every static accessor here ignores its Sk argument and returns null, so any caller gets no value
 * back from this stub.
 */
public class Sk {
    public static Object a(com.inmobi.media.Sk arg0) {
        return null;
    }
    public static Object b(com.inmobi.media.Sk arg0) {
        return null;
    }
    public static Object l(com.inmobi.media.Sk arg0) {
        return null;
    }
    public static Object m(com.inmobi.media.Sk arg0) {
        return null;
    }
    public static Object n(com.inmobi.media.Sk arg0) {
        return null;
    }
    public static Object o(com.inmobi.media.Sk arg0) {
        return null;
    }
    public static Object p(com.inmobi.media.Sk arg0) {
        return null;
    }
    public static Object q(com.inmobi.media.Sk arg0) {
        return null;
    }
    public static Object r(com.inmobi.media.Sk arg0) {
        return null;
    }
    public static Object s(com.inmobi.media.Sk arg0) {
        return null;
    }
    public static Object c(com.inmobi.media.Sk arg0) {
        return null;
    }
    public static Object d(com.inmobi.media.Sk arg0) {
        return null;
    }
    public static Object e(com.inmobi.media.Sk arg0) {
        return null;
    }
    public static Object f(com.inmobi.media.Sk arg0) {
        return null;
    }
    public static Object g(com.inmobi.media.Sk arg0) {
        return null;
    }
    public static Object h(com.inmobi.media.Sk arg0) {
        return null;
    }
    public static Object i(com.inmobi.media.Sk arg0) {
        return null;
    }
    public static Object j(com.inmobi.media.Sk arg0) {
        return null;
    }
    public static Object k(com.inmobi.media.Sk arg0) {
        return null;
    }
}
