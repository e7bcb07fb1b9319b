// Stand-in for Firebase Sessions' startup suspend lambda (renamed into unnamed): its captured values.
package unnamed;

public final class SessionTask {
    public final SessionLifecycleInitializer owner;
    public final ForegroundTracker tracker;
    public final Object continuation;
    public final int arity;

    public SessionTask(SessionLifecycleInitializer owner, ForegroundTracker tracker, Object continuation, int arity) {
        this.owner = owner;
        this.tracker = tracker;
        this.continuation = continuation;
        this.arity = arity;
    }
}
