// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Helpshift: its file store, a directory (the install step cleans old notification files under it).
package unnamed;

public final class FileStore {
    public final Object directory;

    public FileStore(Object directory) {
        this.directory = directory;
    }
}
