// Stand-in for com.unity3d.ads.core.domain.LegacyLoadUseCase (Unity Ads SDK, not served here): only the members the fragments use.
package com.unity3d.ads.core.domain;

public class LegacyLoadUseCase {
    public static Object b(com.unity3d.ads.core.domain.LegacyLoadUseCase arg0, Object arg1) {
        return null;
    }
    public static Object a(com.unity3d.ads.core.domain.LegacyLoadUseCase arg0, Object arg1) {
        return null;
    }
}
