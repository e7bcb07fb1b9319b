// Stand-in for the Adjust SDK's LicenseData (not served here): only the members this project calls.
package com.adjust.sdk;

public class LicenseData {
}
