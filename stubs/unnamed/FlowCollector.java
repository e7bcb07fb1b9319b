// Stand-in for kotlinx.coroutines.flow.FlowCollector as ChannelFlow sees it (renamed into unnamed).
package unnamed;

public interface FlowCollector {
}
