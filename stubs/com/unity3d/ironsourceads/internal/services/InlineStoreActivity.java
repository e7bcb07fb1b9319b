// Stand-in for ironSource LevelPlay's InlineStoreActivity (not served here): only the members this project calls.
// Nothing here creates this SDK's objects, so these steps never run.
package com.unity3d.ironsourceads.internal.services;

import java.util.Map;

public final class InlineStoreActivity {
    private InlineStoreActivity() {
    }

    public static void b(Map parameters, com.ironsource.w5 store) {
    }
}
