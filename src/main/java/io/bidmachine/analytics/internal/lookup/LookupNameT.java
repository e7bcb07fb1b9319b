/*
 * Supplies a fixed name on demand: each invoke call decodes one stored literal through
 * StringDecoder and returns the result.
 */
package io.bidmachine.analytics.internal.lookup;

import io.bidmachine.analytics.internal.strings.StringDecoder;

import unnamed.Action2;
import unnamed.Lambda;

final class LookupNameT extends Lambda implements Action2 {

    public static final LookupNameT INSTANCE = new LookupNameT();

    public LookupNameT() {
        super(0);
    }

    @Override
    public final String invoke() {
        // Same encoded literal as LookupNameR.
        return StringDecoder.decode("cmVtb3ZlSW1wcmVzc2lvbkRhdGFMaXN0ZW5lcg==");
    }
}
