// Stand-in for Google UMP's FormError (not served here): an error code (1 internal, 2 internet, 3 invalid
// operation, 4 time-out) and a message.
package com.google.android.ump;

public final class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
