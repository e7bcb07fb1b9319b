// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members CoreUtils uses.
// Gson's JSON tree element, holding the real Gson element.
package unnamed;

import com.google.gson.JsonElement;

public class JsonTreeNode {
    public final JsonElement element;

    public JsonTreeNode(JsonElement element) {
        this.element = element;
    }
}
