/*
 * Callbacks an MraidContent uses to report model readiness, render and load failures, display,
 * errors and close requests, and to pass open, expand and URL requests on together with a Command.
 */
package io.bidmachine.iab.mraid;

import io.bidmachine.iab.IabError;
import io.bidmachine.iab.utils.Command;
import io.bidmachine.rendering.model.RenderModel;

public interface MraidContentListener {

    void onModelReady(MraidContent content, RenderModel model);

    void onRenderFailed(MraidContent content, IabError error);

    void onLoadFailed(MraidContent content, IabError error);

    void onViewShown(MraidContent content);

    void onError(MraidContent content, IabError error);

    void onCloseRequested(MraidContent content);

    void onNavigateTo(MraidContent content, String url);

    void onOpenRequested(MraidContent content, String url, Command command);

    void onExpandRequested(MraidContent content, String url, Command command);

    void onUrlRequested(MraidContent content, String url, Command command);

    void onReady(MraidContent content);

}
