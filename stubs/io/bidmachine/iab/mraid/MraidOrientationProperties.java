// Stand-in for io.bidmachine.iab.mraid.MraidOrientationProperties (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.iab.mraid;

public class MraidOrientationProperties {
}
