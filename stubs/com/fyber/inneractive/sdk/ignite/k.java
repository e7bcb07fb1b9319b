// Stand-in for the Fyber SDK's k (not served here; an obfuscated name): only the members this project calls.
// The SDK logger: messages go to logcat under the tag Fyber.
package com.fyber.inneractive.sdk.ignite;

import android.util.Log;

import java.util.Arrays;

public class k {
    public void e(String message, Object... args) {
        Log.e("Fyber", message + (args.length == 0 ? "" : " " + Arrays.toString(args)));
    }
}
