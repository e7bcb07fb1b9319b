/*
 * Holds a Chartboost banner, its callback and a mode, and on each invoke hands the callback and
 * banner to one static function of com.chartboost.sdk.impl.d2 and returns its result: mode 0 calls
 * b, mode 1 calls c, and any other mode calls a.
 */
package unnamed;

import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.callbacks.BannerCallback;

public final class BannerInvoker implements Action2
{
    public final int mode;
    public final BannerCallback callback;
    public final Banner banner;

    public BannerInvoker(BannerCallback callback, Banner banner, int mode)
    {
        this.mode = mode;
        this.callback = callback;
        this.banner = banner;
    }

    // Action2.invoke
    @Override
    public final Object invoke()
    {
        int mode = this.mode;
        Banner banner = this.banner;
        BannerCallback callback = this.callback;

        switch(mode)
        {
            case 0: return com.chartboost.sdk.impl.d2.b(callback, banner);
            case 1: return com.chartboost.sdk.impl.d2.c(callback, banner);
            default: return com.chartboost.sdk.impl.d2.a(callback, banner);
        }
    }
}
