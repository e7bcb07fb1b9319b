// Stand-in for com.applovin.impl.mediation.h (AppLovin SDK, not served here): only the members the fragments use.
package com.applovin.impl.mediation;

public class h {
    public static Object r(com.applovin.impl.mediation.h arg0, Object arg1, Object arg2) {
        return null;
    }
    public static Object l(com.applovin.impl.mediation.h arg0, Object arg1, Object arg2) {
        return null;
    }
    public static Object b(com.applovin.impl.mediation.h arg0, Object arg1, Object arg2) {
        return null;
    }
    public static Object m(com.applovin.impl.mediation.h arg0, Object arg1, Object arg2) {
        return null;
    }
}
