// Stand-in for kotlin's ListBuilder (renamed into unnamed): a growable list.
package unnamed;

import java.util.ArrayList;

public final class MutableListBuilder extends ArrayList {
    public MutableListBuilder(int capacity) {
        super(capacity);
    }
}
