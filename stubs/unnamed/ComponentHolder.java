// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class ComponentHolder {
    public java.lang.Object storage;
    public java.lang.Object entries;
}
