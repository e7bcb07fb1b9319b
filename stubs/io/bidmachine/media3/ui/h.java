// Stand-in for io.bidmachine.media3.ui.h (BidMachine's renamed copy of Media3's playback-speed adapter, not served here): only the
// members the fragments use.
package io.bidmachine.media3.ui;

import androidx.recyclerview.widget.RecyclerView;

public class h extends RecyclerView.Adapter {
    public q l;
    public int k;
    public float[] j;
}
