// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members CoreUtils uses.
// Gson's JSON null element.
package unnamed;

import com.google.gson.JsonNull;

public final class JsonNullJVM extends JsonTreeNode {
    public static final JsonNullJVM INSTANCE = new JsonNullJVM();

    private JsonNullJVM() {
        super(JsonNull.INSTANCE);
    }
}
