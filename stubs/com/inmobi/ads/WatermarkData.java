// Stand-in for com.inmobi.ads.WatermarkData (InMobi SDK, not served here): only the members the fragments use.
package com.inmobi.ads;

public class WatermarkData {
}
