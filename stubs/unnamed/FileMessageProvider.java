// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Datadog: a message about a batch file, built when logged.
package unnamed;

import java.io.File;

public final class FileMessageProvider implements Action2 {
    public final File file;
    public final int kind;

    public FileMessageProvider(File file, int kind) {
        this.file = file;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return "Unable to read the batch time from file name " + file.getName();
    }
}
