// Stand-in for the Adjust SDK's SessionResponseData (not served here): only the members this project calls.
package com.adjust.sdk;

public class SessionResponseData extends ResponseData {
}
