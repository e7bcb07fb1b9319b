/*
 * Holds a result's identity, its item list, its source holder and a label, each stored exactly as
 * passed to the constructor; DEFAULT is the constant 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ResultHolder {
    public static final int DEFAULT;
    public final ResultIdentity identity;
    public final List items;
    public final SourceHolder source;
    public final String label;

    static {
        DEFAULT = 0;
        Collections.unmodifiableList(new ArrayList<>());
    }

    public ResultHolder(ResultIdentity identity, List list, SourceHolder sourceHolder, String str) {
        this.identity = identity;
        this.items = list;
        this.source = sourceHolder;
        this.label = str;
    }

}
