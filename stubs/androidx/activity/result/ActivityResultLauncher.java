// Stand-in for androidx.activity's ActivityResultLauncher (not served here): starts the registered request.
package androidx.activity.result;

import android.os.Bundle;

public abstract class ActivityResultLauncher<I> {
    public void launch(I input) {
        launch(input, null);
    }

    /** Starts the request with input; options are the activity options Bundle, or null. */
    public abstract void launch(I input, Bundle options);

    public abstract void unregister();
}
