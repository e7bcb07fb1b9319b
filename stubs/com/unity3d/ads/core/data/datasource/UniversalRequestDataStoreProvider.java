// Stand-in for com.unity3d.ads.core.data.datasource.UniversalRequestDataStoreProvider (Unity Ads SDK, not served here): only the members the fragments use.
package com.unity3d.ads.core.data.datasource;

public class UniversalRequestDataStoreProvider {
    public static Object b(Object arg0) {
        return null;
    }
}
