/*
 * Forwards the PixelCopy result code with the stored target and payload to one of two static
 * handlers picked by mode. Mode 0 casts them to CaptureCallback and Ih, any other mode to
 * Callback1 and Bitmap; a mismatch throws ClassCastException when the copy finishes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import com.inmobi.media.Ih;

public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener
{
    public final int mode;
    public final Object target;
    public final Object payload;

    public PixelCopyCallback(int mode, Object target, Object payload)
    {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onPixelCopyFinished(int result)
    {
        int mode = this.mode;
        Object payload = this.payload;
        Object target = this.target;

        switch(mode)
        {
            case 0: Ih.a((CaptureCallback)target, (Ih)payload, result); break;
            default: com.vungle.ads.internal.util.j.a((Callback1)target, (Bitmap)payload, result); break;
        }
    }
}
