// Stand-in for androidx.activity's ActivityResultRegistry (not served here): keyed registrations, each with a
// request code; a launch starts the contract's intent for result on the activity (or requests the permissions),
// and the activity hands results back through dispatchResult. An intent that no activity answers ends cancelled.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.HashMap;

public class ActivityResultRegistry {
    private static final int INITIAL_REQUEST_CODE = 0x10000;

    final Activity activity;
    private int nextRequestCode = INITIAL_REQUEST_CODE;
    private final HashMap<String, Integer> codesByKey = new HashMap<>();
    private final HashMap<Integer, ActivityResultContract> contracts = new HashMap<>();
    private final HashMap<Integer, ActivityResultCallback> callbacks = new HashMap<>();

    public ActivityResultRegistry(Activity activity) {
        this.activity = activity;
    }

    public final <I, O> ActivityResultRegistry$register$3<I> register(String key,
            ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        Integer code = codesByKey.get(key);
        if (code == null) {
            code = nextRequestCode++;
            codesByKey.put(key, code);
        }
        contracts.put(code, contract);
        callbacks.put(code, callback);
        return new ActivityResultRegistry$register$3<I>(this, key);
    }

    final void launch(String key, Object input, Bundle options) {
        Integer code = codesByKey.get(key);
        if (code == null) {
            throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with key "
                    + key);
        }
        Intent intent = contracts.get(code).createIntent(activity, input);
        if (ActivityResultContracts.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            activity.requestPermissions(intent.getStringArrayExtra(ActivityResultContracts.EXTRA_PERMISSIONS), code);
        } else if (intent.resolveActivity(activity.getPackageManager()) == null) {
            // Nothing here answers the intent: the request ends cancelled, as the system would refuse it.
            final int requestCode = code;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    dispatchResult(requestCode, Activity.RESULT_CANCELED, null);
                }
            });
        } else {
            activity.startActivityForResult(intent, code, options);
        }
    }

    final void unregister(String key) {
        Integer code = codesByKey.remove(key);
        if (code != null) {
            contracts.remove(code);
            callbacks.remove(code);
        }
    }

    /** Hands a result to the callback registered under requestCode; false when none is. */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        ActivityResultCallback callback = callbacks.get(requestCode);
        if (callback == null) {
            return false;
        }
        callback.onActivityResult(contracts.get(requestCode).parseResult(resultCode, data));
        return true;
    }
}
