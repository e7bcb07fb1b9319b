// Stand-in for the Adjust SDK's IActivityHandler (not served here): only the members this project calls.
package com.adjust.sdk;

public interface IActivityHandler {
    void gotOptOutResponse();
}
