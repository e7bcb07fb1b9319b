// Stand-in for the AppLovin SDK's AppLovinSdkConfiguration (not served here): what initialization reports (nothing
// of it is read by this project).
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
    AppLovinSdkConfiguration() {
    }
}
