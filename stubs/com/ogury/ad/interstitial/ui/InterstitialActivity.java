// Stand-in for the Ogury SDK's InterstitialActivity (not served here): only the members this project calls.
// Window insets pass through unchanged.
package com.ogury.ad.interstitial.ui;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public final class InterstitialActivity {
    private InterstitialActivity() {
    }

    public static WindowInsetsCompat a(View view, WindowInsetsCompat insets) {
        return insets;
    }
}
