// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public interface PropertyDelegate {
    java.lang.Object getValue(java.lang.Object arg0, kotlin.reflect.KProperty arg1);
    void setValue(java.lang.Object arg0, kotlin.reflect.KProperty arg1, java.lang.Object arg2);
}
