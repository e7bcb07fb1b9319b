// Stand-in for io.bidmachine.iab.mraid.MraidContent (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.iab.mraid;

public class MraidContent {
}
