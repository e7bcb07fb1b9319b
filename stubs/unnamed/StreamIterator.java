// Stand-in for kotlinx.coroutines' ChannelIterator (renamed into unnamed): no members are called.
package unnamed;

public interface StreamIterator {
}
