// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// The source a disk-cache read holds open.
package unnamed;

import java.io.Closeable;

import okio.BufferedSource;

public abstract class DiskCacheBase implements Closeable {
    public abstract void close();

    public abstract CacheListener getCallback();

    public abstract BufferedSource getSource();
}
