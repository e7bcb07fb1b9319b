/*
 * Handles dismissal of the Google UMP privacy options form. A form error is only logged. Otherwise
 * the consent state is reloaded from preferences and compared with the consentInfo given at
 * construction. Only a difference triggers sending and applying the new state.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

public final class ConsentDismissListener2 implements ConsentForm.OnConsentFormDismissedListener {
    public final RENRIRIO_Android_Main activity;
    public final CardPile consentInfo;

    public ConsentDismissListener2(RENRIRIO_Android_Main activity, CardPile consentInfo) {
        this.activity = activity;
        this.consentInfo = consentInfo;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        SharedPreferences prefs = RENRIRIO_Android_Main.prefs;
        RENRIRIO_Android_Main mgr = this.activity;
        if (formError != null) {
            String message = formError.getMessage();
            int code = formError.getErrorCode();
            RENRIRIO_Android_Application.logError(
                    "[UMP] showPrivacyOptionsForm error: " + message + " [" + code + "]"
            );
            // On error the stored consent is not reread, so no change is sent.
            return;
        }

        CardPile newInfo = CardPile.loadFromPreferences(mgr);
        // sendConsentChanged runs before updateConsent, and both are skipped when isSameAs reports
        // no difference.
        if (!this.consentInfo.isSameAs(newInfo)) {
            RENRIRIO_Android_Main.sendConsentChanged(newInfo);
            RENRIRIO_Android_Main.updateConsent(newInfo);
        }
    }
}
