/*
 * Reacts to the consent form closing. On error it builds a diagnostic line and logs it unless the
 * error is judged harmless. On success it compares the consent status and the stored consent data
 * with the values captured before the form was shown, and pushes an update only when both have
 * changed.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final RENRIRIO_Android_Main activity;
    public final int initialConsentStatus;
    public final CardPile consentChecker;

    public ConsentDismissListener(RENRIRIO_Android_Main aActivity, int aInitialConsentStatus, CardPile aConsentChecker) {
        activity = aActivity;
        initialConsentStatus = aInitialConsentStatus;
        consentChecker = aConsentChecker;
    }

    @Override
    public void onConsentFormDismissed(FormError error) {
        final SharedPreferences preferences = RENRIRIO_Android_Main.prefs;
        if (error != null) {
            final int errCode = error.getErrorCode();
            final String message = error.getMessage();

            // The full message (code, its name, activity state and SDK text) is built before the
            // filters below; for example, code 4 yields err_name=TIME_OUT.
            final StringBuilder loadErr = StringBuilders.withNumber(errCode,
                    "[UMP] loadAndShowConsentFormIfRequired error err_code=", " err_name=");
            loadErr.append(
                    switch (errCode) {
                        case 1 -> "INTERNAL_ERROR";
                        case 2 -> "INTERNET_ERROR";
                        case 3 -> "INVALID_OPERATION";
                        case 4 -> "TIME_OUT";
                        default -> "UNKNOWN";
                    });
            loadErr.append(activity.describeState());
            loadErr.append(" message=");
            loadErr.append(message);

            // network and timeout errors are not reported while ads can still be requested
            if (errCode == 2 || errCode == 4) {
                if (activity.consentInfo.canRequestAds()) {
                    return;
                }
            }

            if (errCode == 3 && (activity.isFinishing() || activity.isDestroyed())) {
                // ignore
                return;
            }

            RENRIRIO_Android_Application.logError(loadErr.toString());
            return;
        }

        final int newConsentStatus = activity.consentInfo.getConsentStatus();
        final CardPile newConsentChecker = CardPile.loadFromPreferences(activity);
        // Both must differ: a changed status with identical stored consent, or the reverse, sends
        // nothing; when both differ, sendConsentChanged runs before updateConsent.
        if (initialConsentStatus != newConsentStatus && !consentChecker.isSameAs(newConsentChecker)) {
            RENRIRIO_Android_Main.sendConsentChanged(newConsentChecker);
            RENRIRIO_Android_Main.updateConsent(newConsentChecker);
        }
    }
}
