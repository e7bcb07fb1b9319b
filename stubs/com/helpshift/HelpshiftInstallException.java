// Stand-in for the Helpshift SDK's HelpshiftInstallException (not served here): an install failure.
package com.helpshift;

public class HelpshiftInstallException extends Exception {
    public HelpshiftInstallException(String message) {
        super(message);
    }
}
