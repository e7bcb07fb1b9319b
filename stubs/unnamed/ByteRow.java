// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// A barcode encoder's row of modules, one byte each; RingBuffer2.expandFrames scales rows of these into a frame.
package unnamed;

public final class ByteRow {
    public byte[] bytes;
}
