/*
 * Supplies a fixed name on demand by decoding one stored literal through StringDecoder on every
 * invoke call.
 */
package io.bidmachine.analytics.internal.lookup;

import io.bidmachine.analytics.internal.strings.StringDecoder;

import unnamed.Action2;
import unnamed.Lambda;

final class LookupNameZ extends Lambda implements Action2 {

    public static final LookupNameZ INSTANCE = new LookupNameZ();

    public LookupNameZ() {
        super(0);
    }

    @Override
    public final String invoke() {
        // The decoded result is not cached, so each call decodes again.
        return StringDecoder.decode("UkFURQ==");
    }
}
