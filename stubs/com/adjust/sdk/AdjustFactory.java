// Stand-in for com.adjust.sdk.AdjustFactory (Adjust SDK, not served here): only the members the fragments use.
package com.adjust.sdk;

public class AdjustFactory {
    /** The SDK's logger; in this build it writes nothing. */
    public static final ILogger logger = new ILogger() {
        public void verbose(String message, Object... parameters) {
        }

        public void error(String message, Object... parameters) {
        }
    };

    public static ILogger getLogger() {
        return logger;
    }
}
