// Stand-in for the Adjust SDK's AttributionResponseData (not served here): only the members this project calls.
package com.adjust.sdk;

public class AttributionResponseData extends ResponseData {
}
