/*
 * Bridge handler bound to one MraidAdView; mode chooses which bridge it serves. Mode 0 serves the
 * main scriptBuilder, and any other value serves the optional expandBuilder. sendRaw receives the
 * loaded html, pushes the view's max size and its default and current positions into that bridge,
 * and fires the MRAID ready event. reset reports that bridge's viewable flag to the view's
 * listener.
 */
package io.bidmachine.iab.mraid;

import unnamed.AbstractBridgeHandler;

public final class MraidPageCallback extends AbstractBridgeHandler {

    public final int mode;
    public final MraidAdView adView;

    public MraidPageCallback(MraidAdView adView, int mode) {
        super(adView);
        this.mode = mode;
        this.adView = adView;
    }

    @Override
    public final void sendRaw(String html) {
        switch (mode) {
            case 0: {
                MraidAdView adView = this.adView;
                int i = MraidAdView.counter;
                MraidBridge bridge = adView.scriptBuilder;
                // The body runs only while the view is LOADING and only for the call that flips
                // loaded from false to true, so a repeated page finish neither initializes the ad
                // again nor reports content loaded twice.
                if (adView.viewState == MraidViewState.LOADING && adView.loaded.compareAndSet(false, true)) {
                    bridge.setMaxSize(adView.maxSize);
                    bridge.setDefaultPosition(adView.defaultPosition);
                    bridge.setCurrentPosition(adView.currentPosition);
                    bridge.evaluate(null);
                    adView.setViewState(MraidViewState.DEFAULT);
                    adView.onLoaded();
                    // A separate readyFired flag makes this branch send fireReadyEvent at most
                    // once.
                    if (adView.readyFired.compareAndSet(false, true)) {
                        bridge.evaluate("mraid.fireReadyEvent();");
                    }

                    // The host is told last, after the state is already DEFAULT and the ready
                    // event has been queued.
                    adView.listener.onContentLoaded(adView, html, bridge.webView, bridge.viewable);
                }
                return;
            }

            default: {
                MraidAdView adView = this.adView;
                int i = MraidAdView.counter;
                MraidBridge bridge = adView.expandBuilder;
                // A null expandBuilder makes this a no-op.
                if (bridge != null) {
                    bridge.setMaxSize(adView.maxSize);
                    adView.expandBuilder.setDefaultPosition(adView.defaultPosition);
                    adView.expandBuilder.setCurrentPosition(adView.currentPosition);
                    // Unlike the main bridge, the expanded one is also given the current view
                    // state, and it fires the ready event on every call, with no loaded or
                    // readyFired guard.
                    adView.expandBuilder.setState(adView.viewState);
                    adView.expandBuilder.evaluate(null);
                    adView.expandBuilder.evaluate("mraid.fireReadyEvent();");
                }
                return;
            }
        }
    }

    @Override
    public final void reset() {
        switch (mode) {
            case 0: {
                this.adView.listener.onViewableChanged(this.adView, this.adView.scriptBuilder.viewable);
                return;
            }

            default: {
                MraidBridge bridge = this.adView.expandBuilder;
                // Without an expandBuilder, no viewability is reported.
                if (bridge != null) {
                    this.adView.listener.onViewableChanged(this.adView, bridge.viewable);
                }
                return;
            }
        }
    }

}
