// Stand-in for com.datadog.android.rum.DdRumContentProvider (Datadog SDK, not served here): only the members the fragments use.
package com.datadog.android.rum;

public class DdRumContentProvider {
    public static long c;
}
