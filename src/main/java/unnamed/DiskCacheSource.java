/*
 * Holds a BufferedSource for a disk cache entry together with a listener, and guards access with a
 * closed flag under the object's lock. Construction requires the given file to be a directory.
 * Close marks the object closed and quietly closes the stream, after which getSource throws.
 */
package unnamed;

import java.io.File;

import okio.BufferedSource;
import okio.FileSystem;

public final class DiskCacheSource extends DiskCacheBase {
    public final CacheListener callback;
    public boolean closed;
    public final BufferedSource source;

    public DiskCacheSource(BufferedSource bufferedSource, File file, CacheListener cacheListener) {
        this.callback = cacheListener;
        this.source = bufferedSource;
        // A file that is not a directory fails construction through Preconditions2.fail.
        if (!file.isDirectory()) {
            Preconditions2.fail("cacheDirectory must be a directory.");
            throw null;
        }
    }

    @Override
    public final synchronized void close() {
        this.closed = true;
        BufferedSource bufferedSource = this.source;
        if (bufferedSource != null) {
            IoUtils.closeQuietly(bufferedSource);
        }
    }

    @Override
    public final CacheListener getCallback() {
        return this.callback;
    }

    @Override
    public final synchronized BufferedSource getSource() {
        BufferedSource bufferedSource;
        // This check runs under the same lock as close, so once close has returned, no later call
        // gets the source.
        if (!this.closed) {
            bufferedSource = this.source;
            if (bufferedSource == null) {
                FileSystem.Companion companion = FileSystem.Companion;
                throw null;
            }
        } else {
            throw new IllegalStateException("closed");
        }
        return bufferedSource;
    }
}
