/*
 * Callbacks through which an MraidAdView tells its host about load, render, display, viewability,
 * close, expand and orientation events, errors, and the page, URL, navigation and telephone
 * requests made by the creative.
 */
package io.bidmachine.iab.mraid;

import android.webkit.WebView;

import io.bidmachine.iab.IabError;
import io.bidmachine.rendering.model.RenderModel;

public interface MraidAdViewListener {

    void onAdShown(MraidAdView mraidAdView);

    /**
     * MraidPageCallback calls this once, when the main view first finishes loading while LOADING,
     * passing that bridge's WebView and viewable flag.
     */
    void onContentLoaded(MraidAdView mraidAdView, String html, WebView webView, boolean viewable);

    boolean canClose(MraidAdView mraidAdView);

    void onPageRequested(MraidAdView mraidAdView, String url);

    void onAdRendered(MraidAdView mraidAdView, RenderModel model);

    /**
     * MraidStringCallback calls this in mode 0 with the raw number string.
     */
    void onTelephoneRequested(MraidAdView mraidAdView, String number);

    void onClosed(MraidAdView mraidAdView);

    /**
     * MraidPageCallback.reset calls this with the viewable flag of the main bridge or of the
     * expanded one.
     */
    void onViewableChanged(MraidAdView mraidAdView, boolean viewable);

    void onOpenUrl(MraidAdView mraidAdView, String url);

    boolean onExpandIntention(MraidAdView mraidAdView, WebView webView, MraidOrientationProperties mraidOrientationProperties, boolean flag);

    void onExpandError(MraidAdView mraidAdView, IabError error);

    void onExpanded(MraidAdView mraidAdView);

    void onErrorOccurred(MraidAdView mraidAdView, IabError error);

    void onLoadError(MraidAdView adView, IabError error);

    void onOrientationPropertiesChanged(MraidAdView adView, MraidOrientationProperties orientationProperties);

    void onViewReady(MraidAdView adView);

    void onNavigate(MraidAdView adView, String url);
}
