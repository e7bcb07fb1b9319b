/*
 * Enum of synchronization states; the ordinals follow the declaration order, from 0 to 2.
 */
package unnamed;

public enum SyncState {
    IDLE,
    SYNCING,
    STOPPED;
}
