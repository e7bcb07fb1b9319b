// Stand-in for the Verve HyBid SDK's SVGParseException (not served here): only the members this project calls.
package net.pubnative.lite.sdk.utils.svgparser;

public class SVGParseException extends Exception {
    public SVGParseException(String message) {
        super(message);
    }
}
