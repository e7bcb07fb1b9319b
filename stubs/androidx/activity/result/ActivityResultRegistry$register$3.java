// Stand-in for the launcher that androidx.activity's ActivityResultRegistry.register returns (not served here;
// the project names this class).
package androidx.activity.result;

import android.os.Bundle;

public final class ActivityResultRegistry$register$3<I> extends ActivityResultLauncher<I> {
    final ActivityResultRegistry registry;
    final String key;

    ActivityResultRegistry$register$3(ActivityResultRegistry registry, String key) {
        this.registry = registry;
        this.key = key;
    }

    @Override
    public void launch(I input, Bundle options) {
        registry.launch(key, input, options);
    }

    @Override
    public void unregister() {
        registry.unregister(key);
    }

    /** Unregisters (the name the callers use). */
    public void b() {
        unregister();
    }
}
