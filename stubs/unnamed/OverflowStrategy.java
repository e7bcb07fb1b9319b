// Stand-in for kotlinx.coroutines.channels.BufferOverflow (renamed into unnamed).
package unnamed;

public enum OverflowStrategy {
    SUSPEND, DROP_OLDEST, DROP_LATEST
}
