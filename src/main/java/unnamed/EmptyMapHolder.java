package unnamed;

import java.util.Collections;
import java.util.Map;

/** The shared empty, unmodifiable map. */
public final class EmptyMapHolder {

    public static final Map INSTANCE = Collections.emptyMap();
}
