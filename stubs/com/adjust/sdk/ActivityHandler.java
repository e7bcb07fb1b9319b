// Stand-in for the Adjust SDK's ActivityHandler (not served here): only the members this project calls.
// Nothing here creates the SDK's internal objects, so these steps never run.
package com.adjust.sdk;

public final class ActivityHandler implements IActivityHandler {
    AdjustThirdPartySharingResult thirdPartySharing;

    private ActivityHandler() {
    }

    @Override
    public void gotOptOutResponse() {
    }

    public static AdjustThirdPartySharingResult f0(ActivityHandler handler) {
        return handler.thirdPartySharing;
    }

    public static void j0(ActivityHandler handler, AttributionResponseData response) {
    }

    public static void l0(ActivityHandler handler, EventResponseData response) {
    }

    public static void m0(ActivityHandler handler, PurchaseVerificationResponseData response) {
    }

    public static void n0(ActivityHandler handler, SdkClickResponseData response) {
    }

    public static void o0(ActivityHandler handler, SessionResponseData response) {
    }

    public static void p0(ActivityHandler handler, ThirdPartySharingResponseData response) {
    }

    public static void q0(ActivityHandler handler, ResponseData response) {
    }

    public static void s0(ActivityHandler handler, LicenseData data) {
    }
}
