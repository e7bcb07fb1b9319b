// Stand-in for io.bidmachine.analytics.internal.strings.StringDecoder (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.analytics.internal.strings;

public class StringDecoder {
    public static java.lang.String decode(java.lang.String arg0) {
        return null;
    }
}
