// Stand-in for com.unity3d.ads.core.data.model.LoadResult (Unity Ads SDK, not served here): only the members the fragments use.
package com.unity3d.ads.core.data.model;

public class LoadResult {
    public static class Failure {
    }
}
