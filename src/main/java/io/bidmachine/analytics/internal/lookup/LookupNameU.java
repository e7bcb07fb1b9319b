/*
 * Supplies a fixed name on demand: each invoke call decodes one stored literal through
 * StringDecoder and returns the result.
 */
package io.bidmachine.analytics.internal.lookup;

import io.bidmachine.analytics.internal.strings.StringDecoder;

import unnamed.Action2;
import unnamed.Lambda;

final class LookupNameU extends Lambda implements Action2 {

    /**
     * Shared instance; the class has no other fields.
     */
    public static final LookupNameU INSTANCE = new LookupNameU();

    public LookupNameU() {
        super(0);
    }

    @Override
    public final String invoke() {
        return StringDecoder.decode("b25JbXByZXNzaW9uU3VjY2Vzcw==");
    }
}
