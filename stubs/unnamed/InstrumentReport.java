// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Facebook SDK: one crash report read from its file.
package unnamed;

import org.json.JSONObject;

public final class InstrumentReport {
    public String fileName;
    public JSONObject json;

    public boolean isValid() {
        return json != null && json.has("timestamp");
    }

    @Override
    public String toString() {
        return json == null ? "" : json.toString();
    }
}
