/*
 * Supplies a fixed name on demand: each invoke call decodes one stored literal through
 * StringDecoder and returns the result.
 */
package io.bidmachine.analytics.internal.lookup;

import io.bidmachine.analytics.internal.strings.StringDecoder;

import unnamed.Action2;
import unnamed.Lambda;

final class LookupNameR extends Lambda implements Action2 {

    public static final LookupNameR INSTANCE = new LookupNameR();

    public LookupNameR() {
        super(0);
    }

    @Override
    public final String invoke() {
        // Same encoded literal as LookupNameT.
        return StringDecoder.decode("cmVtb3ZlSW1wcmVzc2lvbkRhdGFMaXN0ZW5lcg==");
    }
}
