// Stand-in for the Chartboost SDK's FullscreenAdActivity (not served here): only the members this project calls.
// Window insets pass through unchanged; the close step never runs here (nothing creates the SDK's objects).
package com.chartboost.sdk.view;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public final class FullscreenAdActivity {
    private FullscreenAdActivity() {
    }

    public static void a(com.chartboost.sdk.impl.l state) {
    }

    public static WindowInsetsCompat a(FullscreenAdActivity activity, View view, WindowInsetsCompat insets) {
        return insets;
    }
}
