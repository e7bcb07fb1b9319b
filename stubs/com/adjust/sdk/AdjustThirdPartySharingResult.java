// Stand-in for the Adjust SDK's AdjustThirdPartySharingResult (not served here): only the members this project calls.
package com.adjust.sdk;

public class AdjustThirdPartySharingResult {
}
