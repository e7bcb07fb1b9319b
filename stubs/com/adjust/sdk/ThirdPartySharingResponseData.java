// Stand-in for the Adjust SDK's ThirdPartySharingResponseData (not served here): only the members this project calls.
package com.adjust.sdk;

public class ThirdPartySharingResponseData extends ResponseData {
}
