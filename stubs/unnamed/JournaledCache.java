// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class JournaledCache {
    public boolean initialized;
    public boolean closed;
    public void trimToSize() {
    }
    public boolean trimFailed;
    public int operationCount;
    public void rebuildJournal() {
    }
    public boolean rebuildFailed;
    public java.lang.Object journalWriter;
}
