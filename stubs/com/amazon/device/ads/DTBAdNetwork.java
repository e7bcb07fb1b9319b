// Stand-in for Amazon APS's DTBAdNetwork (not served here): the mediation network a bid request is for.
package com.amazon.device.ads;

public enum DTBAdNetwork {
    MAX
}
