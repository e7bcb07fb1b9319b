// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class ConsumerRegistrar {
    public Class consumerType;
    public Object targetClass;
    public Object addMethod;
    public Object toKey(ListenerEntry arg0) {
        return null;
    }
    public Object getInstance() {
        return null;
    }
}
