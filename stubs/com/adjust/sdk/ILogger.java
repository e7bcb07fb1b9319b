// Stand-in for the Adjust SDK's ILogger (not served here): only the members this project calls.
package com.adjust.sdk;

public interface ILogger {
    void verbose(String message, Object... parameters);

    void error(String message, Object... parameters);
}
