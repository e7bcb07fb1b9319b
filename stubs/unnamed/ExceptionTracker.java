// Stand-in for the Facebook SDK (not served here), a class that R8 renamed into `unnamed`: only the members this project uses.
package unnamed;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The Facebook SDK's crash shield (renamed into unnamed): an object or class whose code threw is
 * put in disabledClasses and its guarded code is skipped from then on. enabled says whether the
 * shield is on; when it is off, the throwable is rethrown.
 */
public final class ExceptionTracker {

    public static final Set disabledClasses = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap()));
    public static volatile boolean enabled = true;

    public static void handleThrowable(Object target, Throwable throwable) {
        if (!enabled) {
            throw new RuntimeException(throwable);
        }
        disabledClasses.add(target);
        Log.w("FacebookCrashShield", "disabled after a failure: " + target, throwable);
    }
}
