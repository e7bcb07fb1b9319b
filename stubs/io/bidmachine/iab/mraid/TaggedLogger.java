// Stand-in for io.bidmachine.iab.mraid.TaggedLogger (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.iab.mraid;

public class TaggedLogger {
    public TaggedLogger(String arg0) {
    }
}
