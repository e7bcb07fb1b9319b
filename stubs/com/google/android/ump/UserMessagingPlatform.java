// Stand-in for Google UMP's UserMessagingPlatform (not served here): the consent information and its forms. A form
// is shown only when consent is REQUIRED (never, here) or when privacy options are opened; either way the listener
// hears, on the main looper, that the form closed with no error.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private static ConsentInformation info;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (info == null) {
            info = new ConsentInformation(context.getApplicationContext());
        }
        return info;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        ConsentInformation ci = getConsentInformation(activity);
        if (ci.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            ci.setConsentStatus(ConsentInformation.ConsentStatus.OBTAINED);
        }
        dismissed(ci, listener);
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        ConsentInformation ci = getConsentInformation(activity);
        ci.setConsentStatus(ConsentInformation.ConsentStatus.OBTAINED);
        dismissed(ci, listener);
    }

    private static void dismissed(ConsentInformation ci, final ConsentForm.OnConsentFormDismissedListener listener) {
        ci.handler.post(new Runnable() {
            public void run() {
                listener.onConsentFormDismissed(null);
            }
        });
    }
}
