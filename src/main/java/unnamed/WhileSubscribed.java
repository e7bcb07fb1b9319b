/*
 * Sharing strategy holding a non-negative replay expiration in milliseconds; command builds a flow
 * around a subscription watcher over the given scope, wrapped in a filtering stage. Equality and
 * hashing use only the expiration.
 */
package unnamed;

public final class WhileSubscribed implements SharingStrategy {

    public final long replayExpiration;

    public WhileSubscribed(
        final long aReplayExpiration
    ) {
        replayExpiration = aReplayExpiration;
        // A negative value never yields an instance: construction ends in either the helper call
        // or the throw that follows it.
        if (aReplayExpiration < 0L) {
            ArgumentChecks.illegalArgument(
                StringJoins.concatLong(aReplayExpiration, "replayExpiration(", " ms) cannot be negative"));
            throw null;
        }
    }

    @Override
    public int hashCode() {
        // Long.hashCode(0L) is 0, so the hash reduces to Long.hashCode(replayExpiration), matching
        // equals.
        return Long.hashCode(0L) * 31 + Long.hashCode(replayExpiration);
    }

    @Override
    public String toString() {
        final MutableListBuilder draft = new MutableListBuilder(2);
        final long lReplayExpiration = replayExpiration;

        // Long.MAX_VALUE is treated as no expiration and left out of the string; 500 adds
        // replayExpiration=500ms.
        if (lReplayExpiration < Long.MAX_VALUE) draft.add("replayExpiration=" + lReplayExpiration + "ms");

        final var list = Assertions2.build(draft);

        return "SharingStarted.WhileSubscribed(" + ListJoiner.joinToString(list, null, null, null, null, 63) + ')';
    }

    @Override
    public FlowSource command(final StateSource aScope) {
        return Flows.wrap(new FilteringFlow(new BlockFlow(new SubscriptionWatcher(this, null),
            aScope,
            EmptyContext.INSTANCE,
            -2,
            OverflowStrategy.SUSPEND
        ), new FilterBlock(2, null, 2), 1));
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof WhileSubscribed)) return false;
        final WhileSubscribed that = (WhileSubscribed) o;
        return replayExpiration == that.replayExpiration;
    }

}
