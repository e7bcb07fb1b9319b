// Stand-in for io.bidmachine.iab.mraid.MraidViewState (BidMachine SDK, not served here): only the members the fragments use.
package io.bidmachine.iab.mraid;

public enum MraidViewState {
    LOADING,
    DEFAULT
}
