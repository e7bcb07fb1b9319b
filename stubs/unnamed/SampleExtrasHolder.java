// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Media3 (BidMachine's copy): where a sample sits in the queue (offset, size) and its crypto data.
package unnamed;

public final class SampleExtrasHolder {
    public long offset;
    public int size;
    public Object cryptoData;
}
