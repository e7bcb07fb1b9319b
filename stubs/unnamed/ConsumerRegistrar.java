// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class ConsumerRegistrar {
    public java.lang.Class consumerType;
    public java.lang.Object targetClass;
    public java.lang.Object addMethod;
    public java.lang.Object toKey(unnamed.ListenerEntry arg0) {
        return null;
    }
    public java.lang.Object getInstance() {
        return null;
    }
}
