// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Moves and processes files; the context is where failures would be reported. It processes nothing here.
package unnamed;

import java.io.File;

public class FileProcessor {
    public ExecutorContext context;

    public Object process(File file) {
        return Boolean.FALSE;
    }
}
