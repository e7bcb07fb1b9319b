// Stand-in for the Adjust SDK's AdjustAttribution (not served here): only the members this project calls.
package com.adjust.sdk;

public class AdjustAttribution {
}
