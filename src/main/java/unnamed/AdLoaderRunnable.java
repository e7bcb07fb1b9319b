/*
 * Wraps one load request and an integer kind so the ad-loader call can be handed to a thread or
 * executor and made later by run().
 */
package unnamed;

import com.unity3d.ironsourceads.banner.BannerAdLoader;
import com.unity3d.ironsourceads.interstitial.InterstitialAdLoader;
import com.unity3d.ironsourceads.rewarded.RewardedAdLoader;

public final class AdLoaderRunnable implements Runnable {
    public final int kind;
    public final com.ironsource.zb loadRequest;

    public AdLoaderRunnable(com.ironsource.zb aLoadRequest, int aKind) {
        this.kind = aKind;
        this.loadRequest = aLoadRequest;
    }

    @Override
    public void run() {
        switch(kind) {
            case 0:
                BannerAdLoader.b(loadRequest);
                break;
            case 1:
                InterstitialAdLoader.b(loadRequest);
                break;
            // Kind 0 selects the banner loader and 1 the interstitial loader; every other value,
            // negatives included, falls through to the rewarded loader.
            default:
                RewardedAdLoader.b(loadRequest);
        }
    }
}
