// Stand-in for io.bidmachine.analytics.internal.strings.StringDecoder (BidMachine SDK, not served here): only the members the
// fragments use. It decodes nothing: the encoded text comes back as given.
package io.bidmachine.analytics.internal.strings;

public class StringDecoder {
    public static String decode(String encoded) {
        return encoded;
    }
}
