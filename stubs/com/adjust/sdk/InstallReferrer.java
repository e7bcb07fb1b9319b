// Stand-in for the Adjust SDK's InstallReferrer (not served here): only the members this project calls.
// Reads the install referrer from the Play store app, which is not here: there is nothing to connect to.
package com.adjust.sdk;

public class InstallReferrer {
    public void startConnection() {
    }
}
