// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Facebook SDK: a model's weights (tensors by name); keyAliases renames the stored names.
package unnamed;

import java.util.HashMap;

public final class FileState {
    public static final HashMap keyAliases = new HashMap();

    public final HashMap tensors;

    public FileState(HashMap tensors) {
        this.tensors = tensors;
    }
}
