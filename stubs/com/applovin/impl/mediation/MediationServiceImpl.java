// Stand-in for the AppLovin MAX SDK's MediationServiceImpl (not served here): only the members this project calls.
// Nothing here creates this SDK's objects, so these steps never run.
package com.applovin.impl.mediation;

import com.applovin.mediation.MaxAd;

public final class MediationServiceImpl {
    private MediationServiceImpl() {
    }

    public static final class b {
        private b() {
        }

        public static void a(b listener, MaxAd ad) {
        }
    }
}
