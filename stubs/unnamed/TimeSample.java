// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Firebase: a time sample and when it expires.
package unnamed;

import java.util.Date;

public final class TimeSample {
    public Date expiresAt = new Date(0L);
}
