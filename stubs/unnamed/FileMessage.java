// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// The message of a file-operation log entry: it names the file.
package unnamed;

import java.io.File;

public class FileMessage implements Action2 {
    public final File file;
    public final int kind;

    public FileMessage(File file, int kind) {
        this.file = file;
        this.kind = kind;
    }

    public Object invoke() {
        return file.getPath();
    }
}
