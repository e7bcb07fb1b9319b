// Stand-in for the Helpshift SDK's HSRootApiException (not served here): a failed Helpshift API call.
package com.helpshift.network.exception;

public class HSRootApiException extends Exception {
    /** The kind of the failure. */
    public unnamed.ApiError d;

    public HSRootApiException(String message) {
        super(message);
    }
}
