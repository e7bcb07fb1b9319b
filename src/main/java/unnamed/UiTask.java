package unnamed;

import android.view.View;

import com.google.android.ump.UserMessagingPlatform;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

/**
 * Work run on the activity's UI thread. Kind 1: the ad SDK is ready, so the consent check runs.
 * Kind 2: the game quit, so the activity finishes. Kind 3: the privacy options form (settings
 * button 18020). Kinds 4 and 5: the GL view is blanked while its surface is new and unblanked once
 * the engine draws (target is the view).
 */
public final class UiTask implements Runnable {
    public final int kind;
    public final Object target;

    public UiTask(int kind) {
        this(kind, null);
    }

    public UiTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        RENRIRIO_Android_Main activity = RENRIRIO_Android_Main.activeInstance;
        switch (kind) {
            case 1:
                if (activity != null) {
                    activity.requestConsent();
                }
                return;
            case 2:
                ((RENRIRIO_Android_Main) target).finish();
                return;
            case 3:
                if (activity != null) {
                    UserMessagingPlatform.showPrivacyOptionsForm(activity,
                            new ConsentDismissListener2(activity, CardPile.loadFromPreferences(activity)));
                }
                return;
            case 4:
                ((View) target).setBackgroundColor(0xFF000000);
                return;
            case 5:
                ((View) target).setBackground(null);
                return;
            default:
                return;
        }
    }
}
