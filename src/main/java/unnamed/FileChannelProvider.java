/*
 * Supplies a FileChannel when asked; open may fail with IOException.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface FileChannelProvider {
    FileChannel open() throws IOException;
}
