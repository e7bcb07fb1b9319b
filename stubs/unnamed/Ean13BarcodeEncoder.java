// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class Ean13BarcodeEncoder {
    public Ean13BarcodeEncoder(int arg0) {
    }
    public java.lang.Object encode(java.lang.String arg0, int arg1, java.lang.Object arg2) {
        return null;
    }
}
