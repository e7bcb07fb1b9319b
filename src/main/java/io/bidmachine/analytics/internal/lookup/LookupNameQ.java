/*
 * Supplies a fixed name on demand: each invoke call decodes one stored literal through
 * StringDecoder and returns the result.
 */
package io.bidmachine.analytics.internal.lookup;

import io.bidmachine.analytics.internal.strings.StringDecoder;

import unnamed.Action2;
import unnamed.Lambda;

final class LookupNameQ extends Lambda implements Action2 {

    public static final LookupNameQ INSTANCE = new LookupNameQ();

    public LookupNameQ() {
        super(0);
    }

    @Override
    public final String invoke() {
        // Same encoded literal as LookupNameS.
        return StringDecoder.decode("YWRkSW1wcmVzc2lvbkRhdGFMaXN0ZW5lcg==");
    }
}
