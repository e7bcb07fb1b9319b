// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Adjust: the timeout callback whose listeners a timed-out read answers with null.
package unnamed;

public final class AdjustCallbackHolder {
    public com.adjust.sdk.AdjustTimeoutCallback timeoutCallback;
}
