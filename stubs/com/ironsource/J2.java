// Stand-in for ironSource LevelPlay's J2 (not served here; an obfuscated name): only the members this project calls.
// Nothing here creates this SDK's objects, so these steps never run.
package com.ironsource;

public final class J2 {
    private J2() {
    }

    public static B l(J2 owner, C c, I i) {
        throw new UnsupportedOperationException("ironSource is not available here");
    }
}
