/*
 * Immutable image load result that carries the drawable, the request that produced it and a
 * throwable; equality and hashing cover all three.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class ImageResult2 extends ImageResultBase {
    public final Drawable drawable;
    public final ImageLoadRequest request;
    public final Throwable throwable;

    public ImageResult2(Drawable drawable, ImageLoadRequest request, Throwable throwable) {
        this.drawable = drawable;
        this.request = request;
        this.throwable = throwable;
    }

    @Override
    public final ImageLoadRequest getRequest() {
        return this.request;
    }

    /**
     * drawable and request are compared through Equality.areEqual. throwable is compared with its
     * own equals, so it must be non-null here.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageResult2)) {
            return false;
        }
        ImageResult2 other = (ImageResult2) obj;
        return Equality.areEqual(this.drawable, other.drawable) &&
               Equality.areEqual(this.request, other.request) &&
               this.throwable.equals(other.throwable);
    }

    @Override
    public final int hashCode() {
        // Only drawable is null-guarded and contributes 0; request and throwable must be non-null.
        // The fields are folded with multiplier 31.
        Drawable drawable = this.drawable;
        int result = drawable != null ? drawable.hashCode() : 0;
        result = (result * 31) + this.request.hashCode();
        result = (result * 31) + this.throwable.hashCode();
        return result;
    }
}
