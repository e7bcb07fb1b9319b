// Stand-in for Ktor's HttpHeaders unsafe-header list (renamed into unnamed).
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class HeaderNames {
    public static final List VALUES = Collections.unmodifiableList(Arrays.asList("Content-Length", "Content-Type",
            "Transfer-Encoding", "Upgrade"));
}
