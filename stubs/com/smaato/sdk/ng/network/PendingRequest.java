// Stand-in for the Smaato NextGen SDK's PendingRequest (not served here): only the members this project calls.
package com.smaato.sdk.ng.network;

public class PendingRequest {
}
