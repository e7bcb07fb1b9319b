// Stand-in for the Adjust SDK's AdjustEvent (not served here): an event token with revenue, a deduplication id and
// callback parameters.
package com.adjust.sdk;

import java.util.LinkedHashMap;

public class AdjustEvent {
    public final String eventToken;
    public Double revenue;
    public String currency;
    public String deduplicationId;
    public final LinkedHashMap<String, String> callbackParameters = new LinkedHashMap<>();

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public void setDeduplicationId(String deduplicationId) {
        this.deduplicationId = deduplicationId;
    }

    /**
     * Stores any key and value without the checks the Adjust SDK makes; a repeated key replaces
     * the earlier value.
     */
    public void addCallbackParameter(String key, String value) {
        callbackParameters.put(key, value);
    }

    @Override
    public String toString() {
        return "AdjustEvent{" + eventToken + (revenue == null ? "" : ", revenue=" + revenue + " " + currency)
                + (deduplicationId == null ? "" : ", deduplicationId=" + deduplicationId)
                + (callbackParameters.isEmpty() ? "" : ", callbackParameters=" + callbackParameters) + "}";
    }
}
