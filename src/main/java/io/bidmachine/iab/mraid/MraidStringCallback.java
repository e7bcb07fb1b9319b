/*
 * Forwards a string received through a callback to the MraidAdView that is the target of its
 * bridge handler. Mode 0 treats the string as a telephone number for onTelephoneRequested, and any
 * other mode treats it as a URL for onPageRequested.
 */
package io.bidmachine.iab.mraid;

import io.bidmachine.util.Callback;

import unnamed.AbstractBridgeHandler;

public final class MraidStringCallback implements Callback {

    public final int mode;
    public final AbstractBridgeHandler target;

    public MraidStringCallback(AbstractBridgeHandler target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void execute(Object value) {
        switch (mode) {
            case 0: {
                String number = (String) value;
                // target.target must be an MraidAdView and value a String, otherwise a cast throws
                // ClassCastException.
                MraidAdView adView = (MraidAdView) target.target;
                adView.listener.onTelephoneRequested(adView, number);
                break;
            }
            default: {
                String stringUrl = (String) value;
                MraidAdView adView = (MraidAdView) target.target;
                adView.listener.onPageRequested(adView, stringUrl);
                break;
            }
        }

    }

}
