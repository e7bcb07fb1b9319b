/*
 * Defers one of two static calls on a captured fullscreen ad: kind 0 calls o, and every other kind
 * calls l, each with that ad.
 */
package unnamed;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;

public final class FullscreenAdRunnable implements Runnable {
    public final int kind;
    public final MaxFullscreenAdImpl ad;

    public FullscreenAdRunnable(final MaxFullscreenAdImpl aAd, final int aKind) {
        this.kind = aKind;
        this.ad = aAd;
    }

    @Override
    public void run() {
        switch(kind) {
            case 0:
                MaxFullscreenAdImpl.o(ad);
                break;
            default:
                MaxFullscreenAdImpl.l(ad);
        }
    }
}
