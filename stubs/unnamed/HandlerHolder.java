// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Holds the main-thread handler, created on first use.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public class HandlerHolder {
    public static final Lazy mainHandler = LazyKt.lazy(new Function0<Handler>() {
        public Handler invoke() {
            return new Handler(Looper.getMainLooper());
        }
    });
}
