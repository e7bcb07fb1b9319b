// Stand-in for the Kronos time library's NTPSyncException (not served here): only the members this project calls.
package com.lyft.kronos.internal.ntp;

public class NTPSyncException extends RuntimeException {
    public NTPSyncException(String message) {
        super(message);
    }
}
