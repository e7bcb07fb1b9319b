// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class MoveTask {
    public java.lang.Object processor;
    public java.lang.Object sourceDir;
    public java.lang.Object targetDir;
}
