// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Builds an immutable list.
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;

public class ListBuilder {
    public final ArrayList items = new ArrayList();

    public ImmutableList build() {
        return ImmutableList.copyOf(items);
    }
}
