// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class ChatFragment {
    public android.webkit.WebView webView;

    // Added for WebchatEventTask: the hosting activity, the overlay views over the page, the webchat config and the
    // native load time to report. No webchat page loads here (the stand-in activity finishes at once), so the send*
    // calls have no page to tell.
    public com.helpshift.activities.HSMainActivity mainActivity;
    public android.view.View loadingView;
    public android.view.View retryView;
    public android.view.View errorView;
    public Object config;
    public String nativeLoadTime;

    public android.content.Context getContext() {
        return this.mainActivity;
    }

    public android.content.res.Resources getResources() {
        return this.mainActivity.getResources();
    }

    /** Runs a script in the page, on the page's thread; without a page nothing runs. */
    public void runScript(final String script, final android.webkit.ValueCallback callback) {
        final android.webkit.WebView view = this.webView;
        if (view != null) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.evaluateJavascript(script, callback);
                }
            });
        }
    }

    public void sendConfig(Object config) {
    }

    public void sendOrientation(int orientation) {
    }

    public void sendNetworkState(String state) {
    }

    /** Shows the error view over the page. */
    public void onAuthenticationFailed(String reason) {
        if (this.errorView != null) {
            this.errorView.setVisibility(android.view.View.VISIBLE);
        }
    }
}
