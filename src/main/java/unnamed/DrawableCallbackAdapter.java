/*
 * Connects an Android Drawable's callbacks to Compose snapshot state and the main thread.
 * Invalidation bumps a counter state and refreshes a size state, so readers of either are
 * notified. Scheduling requests go to a shared main-thread Handler at an absolute uptime.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;

public final class DrawableCallbackAdapter implements Drawable.Callback {

    public final DrawableState state;

    public DrawableCallbackAdapter(DrawableState drawableState) {
        this.state = drawableState;
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void invalidateDrawable(Drawable drawable) {
        // getClass() works as a null check: a null argument throws NullPointerException before any
        // state changes.
        drawable.getClass();
        DrawableState drawableState = this.state;
        SnapshotMutableStateImpl snapshotMutableStateImpl = drawableState.invalidations;
        // Incrementing the counter gives observers a new value on each invalidation, even when the
        // size stays the same.
        snapshotMutableStateImpl.setValue(Integer.valueOf(((Number) snapshotMutableStateImpl.getValue()).intValue() + 1));
        SnapshotMutableStateImpl snapshotMutableStateImpl2 = drawableState.size;
        int intrinsicWidth = drawableState.drawable.getIntrinsicWidth();
        int intrinsicHeight = drawableState.drawable.getIntrinsicHeight();
        // A negative intrinsic width or height, which Drawable reports when it has no intrinsic
        // size, maps to the Size.c constant. Otherwise 48 and 32 become a 48 by 32 Size.
        snapshotMutableStateImpl2.setValue(new Size((intrinsicWidth < 0 || intrinsicHeight < 0) ? Size.c : SizeKt.a(intrinsicWidth, intrinsicHeight)));
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        drawable.getClass();
        runnable.getClass();
        ((Handler) HandlerHolder.mainHandler.getValue()).postAtTime(runnable, when);
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        drawable.getClass();
        runnable.getClass();
        ((Handler) HandlerHolder.mainHandler.getValue()).removeCallbacks(runnable);
    }
}
