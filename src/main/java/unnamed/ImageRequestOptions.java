/*
 * Immutable value holding the settings of one image request, all fixed at construction. copy
 * derives a variant that differs only in bitmap config. equals and hashCode both work over every
 * field.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import okhttp3.Headers;

public final class ImageRequestOptions {
    public final Context context;
    public final Bitmap.Config bitmapConfig;
    public final DecoderSpec decoder;
    public final int sampleSize;
    public final boolean allowHardware;
    public final boolean allowRgb565;
    public final Headers headers;
    public final RequestParameters parameters;
    public final CachePolicy policy;
    public final int timeout;
    public final int retryCount;
    public final int priority;

    public ImageRequestOptions(Context context, Bitmap.Config config, DecoderSpec decoder,
                       int sampleSize, boolean allowHardware,
                        boolean allowRgb565, Headers headers,  RequestParameters parameters,
                        CachePolicy diskCachePolicy, int timeout, int retryCount, int priority) {
        this.context = context;
        this.bitmapConfig = config;
        this.decoder = decoder;
        this.sampleSize = sampleSize;
        this.allowHardware = allowHardware;
        this.allowRgb565 = allowRgb565;
        this.headers = headers;
        this.parameters = parameters;
        this.policy = diskCachePolicy;
        this.timeout = timeout;
        this.retryCount = retryCount;
        this.priority = priority;
    }

    /**
     * The copy keeps every field except the bitmap config, which is always set to ARGB_8888
     * whatever the source had.
     */
    public static ImageRequestOptions copy(ImageRequestOptions options) {
        Context context = options.context;
        return new ImageRequestOptions(context, Bitmap.Config.ARGB_8888, options.decoder, options.sampleSize, options.allowHardware, options.allowRgb565, options.headers, options.parameters, options.policy, options.timeout, options.retryCount, options.priority);
    }

    @Override
    public final boolean equals( Object obj) {
        if (this != obj) {
            if (obj instanceof ImageRequestOptions) {
                ImageRequestOptions other = (ImageRequestOptions) obj;
                // Context, decoder and headers go through Equality.areEqual, while the enum config
                // and the primitives use ==. Parameters and policy call equals on this instance's
                // values directly, so those two must be non-null here.
                if (Equality.areEqual(context, other.context) && bitmapConfig == other.bitmapConfig && Equality.areEqual(decoder, other.decoder) && sampleSize == other.sampleSize && allowHardware == other.allowHardware && allowRgb565 == other.allowRgb565 && Equality.areEqual(headers, other.headers) && parameters.equals(other.parameters) && policy.equals(other.policy) && timeout == other.timeout && retryCount == other.retryCount && priority == other.priority) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order as in equals, multiplying the running value by 31
        // between steps and by 961, which is 31 squared, in places. Booleans, parameters.values
        // and policy.entries go through the mixing helpers, and context, config, decoder and
        // headers are dereferenced directly, so they must be non-null.
        int hashCode = this.context.hashCode() * 31;
        hashCode = (this.bitmapConfig.hashCode() + hashCode) * 961;
        hashCode = (this.decoder.hashCode() + hashCode) * 31;
        hashCode = MathUtil.mixBoolean(MathUtil.mixBoolean(MathUtil.mixBoolean((OrdinalUtil.hash(this.sampleSize) + hashCode) * 31, 31, this.allowHardware), 31, this.allowRgb565), 961, true);
        hashCode = MathUtil3.mixHash(MathUtil3.mixHash((this.headers.hashCode() + hashCode) * 31, 31, this.parameters.values), 31, this.policy.entries);
        hashCode = (OrdinalUtil.hash(this.timeout) + hashCode) * 31;
        hashCode = (OrdinalUtil.hash(this.retryCount) + hashCode) * 31;
        return OrdinalUtil.hash(this.priority) + hashCode;
    }
}
