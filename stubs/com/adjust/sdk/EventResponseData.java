// Stand-in for the Adjust SDK's EventResponseData (not served here): only the members this project calls.
package com.adjust.sdk;

public class EventResponseData extends ResponseData {
}
