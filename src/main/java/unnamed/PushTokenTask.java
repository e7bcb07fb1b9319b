/*
 * Delivers a push token. Kind 0 stores it on the game object. Any other kind passes it to Adjust,
 * to the static token field of class n, and to Helpshift when that SDK is installed.
 */
package unnamed;

import com.adjust.sdk.Adjust;
import com.facebook.appevents.h;
import com.facebook.appevents.n;
import com.facebook.m;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

public final class PushTokenTask implements Runnable {
    public final int kind;
    public final String token;

    public PushTokenTask(String str, int i) {
        this.kind = i;
        this.token = str;
    }

    @Override
    public final void run() {
        String str = this.token;
        switch (this.kind) {
            case 0:
                RENRIRIO_Android_Main.game.pushToken = str;
                return;
            default:
                RENRIRIO_Android_Application renriRio_Android_Application = RENRIRIO_Android_Application.instance;
                renriRio_Android_Application.getClass();
                Adjust.setPushToken(str, RENRIRIO_Android_Application.instance.getApplicationContext());
                // Every read and write of n.h here happens while holding the lock object returned
                // by n.c().
                synchronized (n.c()) {
                    String str2 = null;
                    // Each access to n is skipped while ExceptionTracker lists that class as
                    // disabled, and any throwable goes to handleThrowable instead of propagating.
                    if (!ExceptionTracker.disabledClasses.contains(n.class)) {
                        try {
                            str2 = n.h;
                        } catch (Throwable th) {
                            ExceptionTracker.handleThrowable(n.class, th);
                        }
                    }
                    // For example, a stored null and a new empty token make both flags true, so
                    // nothing changes; a stored a and a new b pass the check.
                    boolean z = str2 == null || str2.length() == 0;
                    boolean z2 = str == null || str.length() == 0;
                    // Update only when the stored and new tokens differ, treating null and empty as equal
                    if (!(z && z2) && (z || z2 || !Equality.areEqual(str2, str))) {
                        if (!ExceptionTracker.disabledClasses.contains(n.class)) {
                            try {
                                n.h = str;
                            } catch (Throwable th2) {
                                ExceptionTracker.handleThrowable(n.class, th2);
                            }
                        }
                        // After the new token is stored, an n built with m.a() is called with the
                        // event name fb_mobile_obtain_push_token, and d() is called unless h.y()
                        // returns 2.
                        n nVar = new n(m.a(), null);
                        if (!ExceptionTracker.disabledClasses.contains(nVar)) {
                            try {
                                nVar.e(null, "fb_mobile_obtain_push_token");
                            } catch (Throwable th3) {
                                ExceptionTracker.handleThrowable(nVar, th3);
                            }
                        }
                        String str3 = n.c;
                        if (h.y() != 2) {
                            nVar.d();
                        }
                    }
                }
                // Helpshift registration is queued on its task runner rather than run here, and is
                // attempted only when the SDK reports itself installed.
                if (HelpshiftSdk.isInstalled()) {
                    HelpshiftLogger.error("Helpshift", "Registering push token, token is empty?- " + StringUtils.toDisplayString(str), null);
                    HelpshiftSdk helpshiftSdk = HelpshiftSdk.instance;
                    helpshiftSdk.taskRunner.submit(new DispatchRunnable(0, helpshiftSdk, str));
                    return;
                }
                return;
        }
    }
}
