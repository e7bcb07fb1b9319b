// Stand-in for com.applovin.impl.sdk.utils.ImageViewUtils (AppLovin SDK, not served here): only the members the fragments use.
package com.applovin.impl.sdk.utils;

public class ImageViewUtils {
    public static void e(Object arg0, Object arg1, Object arg2) {
    }
}
