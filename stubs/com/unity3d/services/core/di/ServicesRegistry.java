// Stand-in for com.unity3d.services.core.di.ServicesRegistry (Unity Ads SDK, not served here): only the members the fragments use.
package com.unity3d.services.core.di;

public class ServicesRegistry {
}
