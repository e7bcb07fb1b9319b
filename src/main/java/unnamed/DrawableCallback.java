/*
 * Callback receiving a Drawable at each stage of a load: loading, success and error.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    void onLoading(Drawable drawable);
    void onSuccess(Drawable drawable);
    void onError(Drawable drawable);
}
