// Stand-in for the Adjust SDK's AttributionHandler (not served here): only the members this project calls.
// Nothing here creates the SDK's internal objects, so these steps never run.
package com.adjust.sdk;

import java.lang.ref.WeakReference;

public final class AttributionHandler {
    private final WeakReference<IActivityHandler> activityHandler;

    private AttributionHandler(IActivityHandler handler) {
        this.activityHandler = new WeakReference<>(handler);
    }

    public static WeakReference<IActivityHandler> a(AttributionHandler handler) {
        return handler.activityHandler;
    }

    public static void c(AttributionHandler handler, IActivityHandler activityHandler, AttributionResponseData response) {
    }

    public static void d(AttributionHandler handler, IActivityHandler activityHandler, SdkClickResponseData response) {
    }

    public static void e(AttributionHandler handler, IActivityHandler activityHandler, SessionResponseData response) {
    }
}
