// Stand-in for com.unity3d.services.core.di.UnityAdsModule (Unity Ads SDK, not served here): only the members the fragments use.
package com.unity3d.services.core.di;

public class UnityAdsModule {
    public static Object c(Object arg0, String arg1) {
        return null;
    }
}
