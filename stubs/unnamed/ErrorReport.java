// Stand-in for the Facebook SDK's stored error report (renamed into unnamed, not served): only the members the
// fragments use: the report file's name, the timestamp and message read from it. toString gives the report as JSON
// under the keys it was read from.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ErrorReport {
    public String fileName;
    public Long timestamp;
    public String message;

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("timestamp", this.timestamp);
            json.put("error_message", this.message);
        } catch (JSONException e) {
            return super.toString();
        }
        return json.toString();
    }
}
