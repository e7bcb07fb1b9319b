// Stand-in for io.bidmachine.media3.ui.q (BidMachine's renamed copy of Media3's player control view, not served here): only the
// members the fragments use.
package io.bidmachine.media3.ui;

import android.widget.PopupWindow;

public class q {
    public PopupWindow l;
    public float playbackSpeed = 1f;

    public static void a(q view, float speed) {
        view.playbackSpeed = speed;
    }
}
