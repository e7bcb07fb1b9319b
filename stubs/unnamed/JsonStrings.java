// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

import org.json.JSONObject;

public class JsonStrings {
    /** Appends the string as a quoted, escaped JSON string. */
    public static void printQuoted(String value, StringBuilder out) {
        out.append(JSONObject.quote(value));
    }
}
