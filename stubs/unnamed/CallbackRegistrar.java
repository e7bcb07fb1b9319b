// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class CallbackRegistrar {
    public java.lang.Class callbackType;
    public java.lang.Object targetClass;
    public java.lang.Object registerMethod;
    public java.lang.Object getTarget() {
        return null;
    }
}
