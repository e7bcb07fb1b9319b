// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// An NTP reply the time sync rejects.
package unnamed;

import java.io.IOException;

public class NtpResponseException extends IOException {
    public NtpResponseException(String message) {
        super(message);
    }
}
