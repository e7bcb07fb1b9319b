// Stand-in for com.unity3d.ads.core.data.datasource.MaxAdRevenueListener (Unity Ads SDK, not served here): only the members the fragments use.
package com.unity3d.ads.core.data.datasource;

public class MaxAdRevenueListener {
    public static Object b(com.unity3d.ads.core.data.datasource.MaxAdRevenueListener arg0, Object arg1) {
        return null;
    }
}
