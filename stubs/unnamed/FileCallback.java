// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Facebook SDK: told when a downloaded file is ready.
package unnamed;

import java.io.File;

public interface FileCallback {
    void onFileReady(File file);
}
