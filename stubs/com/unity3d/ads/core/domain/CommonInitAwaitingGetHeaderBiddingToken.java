// Stand-in for com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken (Unity Ads SDK, not served here): only the members the fragments use.
package com.unity3d.ads.core.domain;

public class CommonInitAwaitingGetHeaderBiddingToken {
    public static Object a(com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken arg0, String arg1) {
        return null;
    }
}
