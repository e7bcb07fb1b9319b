/*
 * Supplies a fixed name on demand: each invoke call decodes one stored literal through
 * StringDecoder and returns the result.
 */
package io.bidmachine.analytics.internal.lookup;

import io.bidmachine.analytics.internal.strings.StringDecoder;

import unnamed.Action2;
import unnamed.Lambda;

final class LookupNameS extends Lambda implements Action2 {

    public static final LookupNameS INSTANCE = new LookupNameS();

    public LookupNameS() {
        super(0);
    }

    @Override
    public final String invoke() {
        // Same encoded literal as LookupNameQ.
        return StringDecoder.decode("YWRkSW1wcmVzc2lvbkRhdGFMaXN0ZW5lcg==");
    }
}
