// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Supplies one serial descriptor of a JSON element kind on demand; no descriptors are built here.
package unnamed;

public class DescriptorSupplier implements Action2 {
    public final int kind;

    public DescriptorSupplier(int kind) {
        this.kind = kind;
    }

    public Object invoke() {
        return null;
    }
}
