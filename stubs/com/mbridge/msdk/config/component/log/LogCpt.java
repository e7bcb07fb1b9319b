// Stand-in for the Mintegral SDK's LogCpt (not served here): only the members this project calls.
// No Mintegral tracking happens here, so no event is kept.
package com.mbridge.msdk.config.component.log;

import com.mbridge.msdk.tracker.e;

public final class LogCpt {
    private LogCpt() {
    }

    public static boolean f(e event) {
        return false;
    }
}
