// Stand-in for com.unity3d.services.core.di.ServiceProvider (Unity Ads SDK, not served here): only the members the fragments use.
package com.unity3d.services.core.di;

public class ServiceProvider {
    public static java.lang.Object h(com.unity3d.services.core.di.ServicesRegistry arg0) {
        return null;
    }
    public static java.lang.Object H0(com.unity3d.services.core.di.ServicesRegistry arg0) {
        return null;
    }
    public static java.lang.Object o2(com.unity3d.services.core.di.ServicesRegistry arg0) {
        return null;
    }
    public static java.lang.Object C0(com.unity3d.services.core.di.ServicesRegistry arg0) {
        return null;
    }
    public static java.lang.Object j3(com.unity3d.services.core.di.ServicesRegistry arg0) {
        return null;
    }
    public static java.lang.Object g1(com.unity3d.services.core.di.ServicesRegistry arg0) {
        return null;
    }
    public static java.lang.Object P1(com.unity3d.services.core.di.ServicesRegistry arg0) {
        return null;
    }
    public static java.lang.Object m2(com.unity3d.services.core.di.ServicesRegistry arg0) {
        return null;
    }
    public static java.lang.Object L0(com.unity3d.services.core.di.ServicesRegistry arg0) {
        return null;
    }
}
