/*
 * Suspends until a view's size is known. A size that is already available is returned at once;
 * otherwise a pre-draw listener on the view's tree observer resumes the wrapped continuation, and
 * cancelling the wait removes that listener again.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewDrawAwaiter implements Awaitable {
  public final View view;

  public ViewDrawAwaiter(View view) {
    this.view = view;
  }

  @Override
  public final Object resolve(Continuation2 uiContinuation) {
    // When peekSize already has a size, no listener is registered and no suspension happens.
    ViewSize cached = ResolverHelpers.peekSize(this);
    if (cached != null) {
      return cached;
    }
    Releasable r = new Releasable(1, ResolverHelpers.intercepted(uiContinuation));
    r.setup();
    ViewTreeObserver v = this.view.getViewTreeObserver();
    SizePreDrawListener listener = new SizePreDrawListener(this, v, r);
    v.addOnPreDrawListener(listener);
    // Removing the listener on cancel stops the observer from holding this awaiter and its
    // continuation after the caller gives up.
    r.onCancel(new ListenerRemover(this, v, listener));
    return r.getResult();
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof ViewDrawAwaiter) {
      Object otherView = ((ViewDrawAwaiter) obj).view;
      if (Equality.areEqual(this.view, otherView)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int result = this.view.hashCode() * 31;
    // Mixes the view's hash with a constant true flag, so a view hash h gives 31h plus 1231;
    // equals compares only the view, so equal awaiters hash alike.
    Boolean flag = Boolean.valueOf(true);
    return flag.hashCode() + result;
  }
}
