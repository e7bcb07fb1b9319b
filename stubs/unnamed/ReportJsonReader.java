// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members CoreUtils uses.
// The Facebook SDK's reader of a stored instrument report. The SDK stores no reports here, so there is none.
package unnamed;

import org.json.JSONObject;

public final class ReportJsonReader {
    public static JSONObject readJson(String fileName) {
        return null;
    }
}
