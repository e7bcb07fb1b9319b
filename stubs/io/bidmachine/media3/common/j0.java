// Stand-in for io.bidmachine.media3.common.j0 (BidMachine's renamed copy of Media3, not served here): only the members the fragments use.
package io.bidmachine.media3.common;

public class j0 {
    public void onVolumeChanged(float arg0) {
    }
    public void onSurfaceSizeChanged(int arg0, int arg1) {
    }
}
