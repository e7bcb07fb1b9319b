// Stand-in for the Firebase encoders' ObjectEncoder under its obfuscated name fp1 (not served).
package unnamed;

import java.io.IOException;

public interface fp1 {
    void a(Object value, Object context) throws IOException;
}
