// Stand-in for the InMobi SDK's J3 (not served here; an obfuscated name): only the members this project calls.
// Nothing here creates this SDK's objects, so these steps never run.
package com.inmobi.media;

public final class J3 {
    private J3() {
    }

    public static void a(s3 owner, J3 task) {
    }
}
