// Stand-in for com.unity3d.services.core.di.ServiceProvider (Unity Ads SDK, not served here): only the members the fragments use.
package com.unity3d.services.core.di;

public class ServiceProvider {
    public static Object h(ServicesRegistry arg0) {
        return null;
    }
    public static Object H0(ServicesRegistry arg0) {
        return null;
    }
    public static Object o2(ServicesRegistry arg0) {
        return null;
    }
    public static Object C0(ServicesRegistry arg0) {
        return null;
    }
    public static Object j3(ServicesRegistry arg0) {
        return null;
    }
    public static Object g1(ServicesRegistry arg0) {
        return null;
    }
    public static Object P1(ServicesRegistry arg0) {
        return null;
    }
    public static Object m2(ServicesRegistry arg0) {
        return null;
    }
    public static Object L0(ServicesRegistry arg0) {
        return null;
    }
}
