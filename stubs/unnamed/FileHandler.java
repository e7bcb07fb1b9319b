// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Facebook SDK: one on-device model (its name, version, download url) and what is told when its file is ready.
package unnamed;

import java.io.File;

public final class FileHandler {
    public String name;
    public int versionId;
    public String url;
    public FileState state;
    public File file;
    public Runnable callback;
}
