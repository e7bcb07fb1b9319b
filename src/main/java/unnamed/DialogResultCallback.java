package unnamed;

import android.content.Intent;
import android.util.Pair;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

/**
 * The result of a Facebook dialog started through the activity result registry: the result goes
 * to the callback manager under the dialog's request code, then the one-shot launcher is
 * unregistered.
 */
public final class DialogResultCallback implements ActivityResultCallback<Pair<Integer, Intent>> {

    public final com.facebook.internal.k callbackManager;
    public final int requestCode;
    public final ValueHolder launcherHolder;

    public DialogResultCallback(com.facebook.internal.k callbackManager, int requestCode, ValueHolder launcherHolder) {
        this.callbackManager = callbackManager;
        this.requestCode = requestCode;
        this.launcherHolder = launcherHolder;
    }

    @Override
    public final void onActivityResult(Pair<Integer, Intent> result) {
        com.facebook.internal.k manager = callbackManager != null ? callbackManager : new com.facebook.internal.k();
        manager.a(requestCode, result.first.intValue(), result.second);
        ActivityResultLauncher launcher = (ActivityResultLauncher) launcherHolder.value;
        if (launcher != null) {
            launcher.unregister();
            launcherHolder.value = null;
        }
    }
}
