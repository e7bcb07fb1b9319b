// Stand-in for kotlinx.coroutines' completion handler node (renamed into unnamed): its disposable registration.
package unnamed;

public abstract class HandlerNode {
    public Disposable handle;
}
