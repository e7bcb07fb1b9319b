/*
 * Turns a list of name/value pairs into a map and hands it, with an event name, to an analytics
 * tracker.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public abstract class PropertyReporter {
    public static final ArrayList<String> defaultKeys = new ArrayList<>(Arrays.asList("app_version", "sdk_version", "os_version", "device_model", "push_token"));

    public static void report(String str, ArrayList<NameValuePair> params, AnalyticsEvent analytics) {
        // A name judged empty by isEmptyText ends the call without tracking anything.
        if (StringUtils.isEmptyText(str)) {
            return;
        }
        // Missing or empty params become an empty list, so the loop runs zero times and the event
        // is still tracked with an empty map.
        if (StringUtils.isEmptyList(params)) {
            params = new ArrayList<>();
        }
        HashMap props = new HashMap();
        for (NameValuePair param : params) {
            // A duplicate name keeps its last value, since HashMap.put overwrites.
            props.put((String) param.name, param.value);
        }
        analytics.track(str, props);
    }
}
