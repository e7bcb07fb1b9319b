// Stand-in for kotlinx.coroutines' SharingStarted (renamed into unnamed): command.
package unnamed;

public interface SharingStrategy {
    FlowSource command(StateSource subscriptionCount);
}
