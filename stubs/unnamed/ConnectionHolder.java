// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// Play services: a service connection's holder.
package unnamed;

public final class ConnectionHolder {
    public ServiceConnManager manager;
}
