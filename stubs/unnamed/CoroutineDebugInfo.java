// Stand-in for kotlinx.coroutines' debug-info type (renamed into unnamed); only its class literal is used here.
// R8 merged Helpshift's request helpers into the same name: the headers of its API calls and a form body from values.
package unnamed;

public final class CoroutineDebugInfo {
    /** The headers of a Helpshift API call: form content and the platform id. */
    public static java.util.HashMap buildHeaders(UserProperties domainSettings, String platformId) {
        java.util.HashMap headers = new java.util.HashMap();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        headers.put("platform-id", platformId == null ? "" : platformId);
        return headers;
    }

    /** The values as "key=value" pairs, URL-encoded. */
    public static java.util.ArrayList collectEntries(java.util.HashMap<String, String> values) {
        java.util.ArrayList pairs = new java.util.ArrayList();
        for (java.util.Map.Entry<String, String> e : values.entrySet()) {
            pairs.add(java.net.URLEncoder.encode(e.getKey(), java.nio.charset.StandardCharsets.UTF_8) + "="
                + java.net.URLEncoder.encode(String.valueOf(e.getValue()), java.nio.charset.StandardCharsets.UTF_8));
        }
        return pairs;
    }

    /** The pairs joined into a form body. */
    public static String toRequestBody(java.util.ArrayList pairs) {
        return String.join("&", pairs);
    }
}
