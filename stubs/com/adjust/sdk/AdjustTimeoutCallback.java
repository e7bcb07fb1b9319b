// Stand-in for the Adjust SDK's AdjustTimeoutCallback (not served here): only the members this project calls.
// The listeners waiting for an answer that may time out.
package com.adjust.sdk;

public class AdjustTimeoutCallback {
    private OnAdidReadListener onAdidReadListener;
    private OnAttributionReadListener onAttributionReadListener;
    private OnThirdPartySharingSettingsReadListener onThirdPartySharingSettingsReadListener;

    public OnAdidReadListener getOnAdidReadListener() {
        return onAdidReadListener;
    }

    public void setOnAdidReadListener(OnAdidReadListener listener) {
        onAdidReadListener = listener;
    }

    public OnAttributionReadListener getOnAttributionReadListener() {
        return onAttributionReadListener;
    }

    public void setOnAttributionReadListener(OnAttributionReadListener listener) {
        onAttributionReadListener = listener;
    }

    public OnThirdPartySharingSettingsReadListener getOnThirdPartySharingSettingsReadListener() {
        return onThirdPartySharingSettingsReadListener;
    }

    public void setOnThirdPartySharingSettingsReadListener(OnThirdPartySharingSettingsReadListener listener) {
        onThirdPartySharingSettingsReadListener = listener;
    }
}
