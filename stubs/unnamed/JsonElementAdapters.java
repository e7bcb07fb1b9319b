// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members CoreUtils uses.
// Gson's JsonElement type adapter: reads one element from the reader.
package unnamed;

import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

public final class JsonElementAdapters {
    public static JsonTreeNode read(JsonReader reader) throws IOException {
        return new JsonTreeNode(TypeAdapters.JSON_ELEMENT.read(reader));
    }
}
