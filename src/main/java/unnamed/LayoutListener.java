/*
 * Global-layout callback that hands its three stored objects to one of two static handlers, chosen
 * by kind. The constructor sets all four fields, and onGlobalLayout casts them to the types that
 * handler expects.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.inmobi.ads.WatermarkData;
import com.inmobi.media.Ej;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final int kind;
   public final Object target;
   public final Object data;
   public final Object extra;

   public LayoutListener(Object target, Object data, Object extra, int kind) {
      this.kind = kind;
      this.target = target;
      this.data = data;
      this.extra = extra;
   }

   @Override
   public final void onGlobalLayout() {
      int kind = this.kind;
      Object extra = this.extra;
      Object data = this.data;
      Object target = this.target;
      // Kind 0 calls Ej.a with a byte array and watermark data. Any other kind calls f1.h with a
      // view and a frame layout. Arguments that don't match the kind throw ClassCastException.
      switch(kind) {
         case 0:
            Ej.a((Ej)target, (byte[])data, (WatermarkData)extra);
            break;
         default:
            com.applovin.impl.f1.h((com.applovin.impl.f1)target, (View)data, (FrameLayout)extra);
            break;
      }
   }
}
