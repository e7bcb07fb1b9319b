/*
 * Holds one ad's data as public fields that the constructor fills once: identifiers, format,
 * creative and tracking URLs, text, timing values, view size, flags and a JSON extras object. Only
 * lastUpdateMs can change later, and nothing here reads or checks the values.
 */
package unnamed;

import org.json.JSONObject;

public final class AdPayload {
    public final String adUnitId;
    public final String bidId;
    public final int format;
    public final String creativeUrl;
    public final int duration;
    public final boolean skippable;
    public final String title;
    public final String body;
    public final String clickUrl;
    public final String impressionUrl;
    public final long startTimeMs;
    public final long endTimeMs;
    public final long expiryMs;
    public final String signature;
    public final String trackingToken;
    public final int viewWidth;
    public final int viewHeight;
    public final String label;
    public final boolean muted;
    public final String sessionId;
    public final JSONObject extras;
    /**
     * Starts at 0; it is the only field the constructor leaves alone and the only one callers can
     * reassign.
     */
    public long lastUpdateMs = 0L;

    /**
     * The parameters come in a different order from the field declarations, with sessionId first
     * and extras eighth, so callers must follow this signature. extras keeps the caller's own
     * JSONObject, so later edits to it show through.
     */
    public AdPayload(String sessionId, String adUnitId, String bidId, int format, String creativeUrl,
                     int duration, boolean skippable, JSONObject extras, String title, String body,
                     String clickUrl, String impressionUrl, long startTimeMs, long endTimeMs,
                     long expiryMs, String signature, String trackingToken, int viewWidth,
                     int viewHeight, String label, boolean muted) {
        this.sessionId = sessionId;
        this.adUnitId = adUnitId;
        this.bidId = bidId;
        this.format = format;
        this.creativeUrl = creativeUrl;
        this.duration = duration;
        this.skippable = skippable;
        this.extras = extras;
        this.title = title;
        this.body = body;
        this.clickUrl = clickUrl;
        this.impressionUrl = impressionUrl;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.expiryMs = expiryMs;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.label = label;
        this.trackingToken = trackingToken;
        this.signature = signature;
        this.muted = muted;
    }
}
