// Stand-in for datatransport's ClientMetrics holder under its obfuscated name nd (not served).
package unnamed;

import java.util.List;

public class nd {
    public List a;
}
