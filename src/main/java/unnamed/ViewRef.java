/*
 * Keeps a view through a weak reference together with a string tag.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewRef {
    public final WeakReference viewRef;
    public final String tag;

    public ViewRef(View view, String str) {
        // Rejects a null view at once with a NullPointerException; getView returns null once the
        // view has been collected.
        view.getClass();
        this.viewRef = new WeakReference<>(view);
        this.tag = str;
    }

    public final View getView() {
        return (View) this.viewRef.get();
    }
}
