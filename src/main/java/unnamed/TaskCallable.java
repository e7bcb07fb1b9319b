/*
 * Runs one job when called, chosen by kind: 0 runs a wrapped Callable, 1 fetches advertising info
 * through Reflection.getAdvertisingInfoObject, 2 snapshots a view, 3 wraps a value taken from a
 * zzht, and every other kind, including the 4 set by the zzjd constructor, calls methods on the
 * payload's fields and then always throws IllegalStateException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Base64;
import android.view.View;

import com.adjust.sdk.AdjustFactory;
import com.adjust.sdk.Reflection;
import com.google.android.gms.internal.measurement.zzt;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzht;
import com.google.android.gms.measurement.internal.zzjd;
import com.google.android.gms.measurement.internal.zzpg;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public final class TaskCallable
implements Callable {
    public final int kind;
    public final Object payload;

    public TaskCallable(zzjd service, zzbh event, String name) {
        this.kind = 4;
        this.payload = service;
    }

    public TaskCallable(View view) {
        this.kind = 2;
        // A weak reference lets the view be collected while the task waits; call then returns "".
        this.payload = new WeakReference<View>(view);
    }

    public TaskCallable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            default: {
                zzpg uploader = ((zzjd) this.payload).b;
                uploader.W();
                ValueHolder holder = uploader.i;
                zzpg.U(holder);
                holder.verify();
                // Reached only when the calls above return normally; any exception they throw
                // propagates instead.
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 3: {
                zzht source = (zzht) this.payload;
                return new zzt(source.m);
            }
            case 2: {
                // Low-quality JPEG snapshot of the view, Base64 encoded; empty when the view is gone or has no size
                View view = (View) ((WeakReference) this.payload).get();
                if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
                    return "";
                }
                // RGB_565 drops alpha and uses two bytes per pixel.
                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                view.draw(canvas);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 10, stream);
                // Flag 2 is Base64.NO_WRAP, so the string has no line breaks.
                return Base64.encodeToString(stream.toByteArray(), 2);
            }
            case 1: {
                Object info = null;
                // Any Exception yields null, while Errors still propagate.
                try {
                    info = Reflection.getAdvertisingInfoObject((Context) this.payload);
                }
                catch (Exception exception) {
                    // advertising info is optional
                }
                return info;
            }
            // Kind 0 leaves the switch and runs the wrapped Callable below.
            case 0: 
        }
        Object result = null;
        // Every Throwable is caught, its message and class name are logged, and null is returned,
        // so a failure looks to the caller like a null result.
        try {
            result = ((Callable) this.payload).call();
        }
        catch (Throwable throwable) {
            AdjustFactory.getLogger().error("Callable error [%s] of type [%s]", throwable.getMessage(), throwable.getClass().getCanonicalName());
        }
        return result;
    }
}
