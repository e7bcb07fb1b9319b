// Stand-in for com.applovin.impl.mediation.h (AppLovin SDK, not served here): only the members the fragments use.
package com.applovin.impl.mediation;

public class h {
    public static java.lang.Object r(com.applovin.impl.mediation.h arg0, java.lang.Object arg1, java.lang.Object arg2) {
        return null;
    }
    public static java.lang.Object l(com.applovin.impl.mediation.h arg0, java.lang.Object arg1, java.lang.Object arg2) {
        return null;
    }
    public static java.lang.Object b(com.applovin.impl.mediation.h arg0, java.lang.Object arg1, java.lang.Object arg2) {
        return null;
    }
    public static java.lang.Object m(com.applovin.impl.mediation.h arg0, java.lang.Object arg1, java.lang.Object arg2) {
        return null;
    }
}
