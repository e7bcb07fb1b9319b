// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// A disk cache with a journal of its operations (Coil's DiskLruCache shape); there is no cache on disk here.
package unnamed;

import java.io.IOException;

import okio.BufferedSink;

public class JournaledCache {
    public boolean initialized;
    public boolean closed;
    public boolean trimFailed;
    public boolean rebuildFailed;
    public int operationCount;
    public BufferedSink journalWriter;

    public void trimToSize() throws IOException {
    }

    public void rebuildJournal() throws IOException {
        operationCount = 0;
    }
}
