// Stand-in for Amazon APS's DTBAdResponse (not served here): a bid; no bid is ever won here, so none is made.
package com.amazon.device.ads;

public final class DTBAdResponse {
    private DTBAdResponse() {
    }
}
