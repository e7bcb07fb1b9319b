// Stand-in for the Adjust SDK's PackageHandler (not served here): only the members this project calls.
// Nothing here creates the SDK's internal objects, so these steps never run.
package com.adjust.sdk;

public final class PackageHandler {
    private PackageHandler() {
    }

    public static void c(PackageHandler handler, ActivityPackage activityPackage) {
    }

    public static void g(PackageHandler handler, long continueIn) {
    }
}
