// Stand-in for a renamed coroutine-owning session (not in the tree): its scope and its channel.
package unnamed;

public class ManagedSession {
    public Object scope;
    public Channel channel;
}
