// Stand-in for com.unity3d.ads.core.domain.attribution.AndroidAttribution (Unity Ads SDK, not served here): only the members the fragments use.
package com.unity3d.ads.core.domain.attribution;

public class AndroidAttribution {
    public static Object a(com.unity3d.ads.core.domain.attribution.AndroidAttribution arg0, Object arg1) {
        return null;
    }
}
