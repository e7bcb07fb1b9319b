// Stand-in for Google UMP's ConsentRequestParameters (not served here): what a consent-info update asks with
// (nothing is set by this project).
package com.google.android.ump;

public final class ConsentRequestParameters {
    ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
