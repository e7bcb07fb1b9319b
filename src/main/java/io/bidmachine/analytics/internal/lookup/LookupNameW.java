/*
 * Supplies a fixed name on demand by decoding one stored literal through StringDecoder on every
 * invoke call.
 */
package io.bidmachine.analytics.internal.lookup;

import io.bidmachine.analytics.internal.strings.StringDecoder;

import unnamed.Action2;
import unnamed.Lambda;

final class LookupNameW extends Lambda implements Action2 {

    /**
     * Shared instance; the class has no other fields.
     */
    public static final LookupNameW INSTANCE = new LookupNameW();

    public LookupNameW() {
        super(0);
    }

    @Override
    public final String invoke() {
        return StringDecoder.decode("TGlzdGVuZXI=");
    }
}
