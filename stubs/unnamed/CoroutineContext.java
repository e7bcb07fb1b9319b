// Stand-in for kotlin.coroutines.CoroutineContext as ChannelFlow sees it (renamed into unnamed): plus.
package unnamed;

public interface CoroutineContext {
    CoroutineContext plus(CoroutineContext context);
}
