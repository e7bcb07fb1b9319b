// Stand-in for WhileSubscribed's command lambda (renamed into unnamed): the strategy and its continuation.
package unnamed;

public final class SubscriptionWatcher {
    public final WhileSubscribed strategy;
    public final Object continuation;

    public SubscriptionWatcher(WhileSubscribed strategy, Object continuation) {
        this.strategy = strategy;
        this.continuation = continuation;
    }
}
