package unnamed;

import android.content.SharedPreferences;
import android.os.SystemClock;

/**
 * Reads the cached network time and adjusts it by the time elapsed since it was cached.
 *
 * <p>Falls back to the system clock when no valid cached time exists, and starts a new sync
 * when the cache is missing or stale.
 */
public final class CachedNetworkTime {
    public final SyncService clock;

    public CachedNetworkTime(SyncService clock, ClockSource clockSource) {
        this.clock = clock;
    }

    /**
     * Returns wall-clock milliseconds, using the cached network time when a usable cache exists.
     */
    public final long currentTime() {
        clock.checkNotStopped();
        ClockHolder store = clock.store;
        MusicPlayer storage = (MusicPlayer) store.storage;
        long cachedCurrentTime = ((SharedPreferences) storage.preferences).getLong("com.lyft.kronos.cached_current_time", 0);
        long cachedElapsedTime = ((SharedPreferences) storage.preferences).getLong("com.lyft.kronos.cached_elapsed_time", 0);
        long cachedOffset = ((SharedPreferences) storage.preferences).getLong("com.lyft.kronos.cached_offset", 0);

        // A stored elapsed time of 0 means nothing has been cached yet.
        LongTriple ntpTimestamps = cachedElapsedTime == 0 ? null : new LongTriple(cachedCurrentTime, cachedElapsedTime, cachedOffset, (ClockSource) store.entries);
        SyncState status = (SyncState) clock.state.get();
        // Drop the cache when it no longer matches the device's boot time (e.g. after a reboot)
        if (status == SyncState.IDLE && ntpTimestamps != null &&
                Math.abs(ntpTimestamps.first - ntpTimestamps.second - ((System.currentTimeMillis() - SystemClock.elapsedRealtime()))) >= 1000) {
            synchronized (store) {
                ((SharedPreferences) ((MusicPlayer) store.storage).preferences).edit().clear().apply();
                ntpTimestamps = null;
            }
        }

        TimeResult result;
        if (ntpTimestamps == null) {
            // A new sync starts only once the interval has passed since the last recorded attempt.
            if (SystemClock.elapsedRealtime() - clock.sequence.get() >= clock.intervalMillis) {
                clock.startSync();
            }
            result = null;
        } else {
            long elapsedSinceLastSync = SystemClock.elapsedRealtime() - ntpTimestamps.second;
            if (elapsedSinceLastSync >= clock.timeoutMillis && SystemClock.elapsedRealtime() - clock.sequence.get() >= clock.intervalMillis) {
                clock.startSync();
            }
            // For example, a cached time of 1,000,000 plus an offset of 200 plus 5,000 ms elapsed
            // since caching gives 1,005,200.
            result = new TimeResult(elapsedSinceLastSync, ntpTimestamps.first + ntpTimestamps.third + (SystemClock.elapsedRealtime() - ntpTimestamps.second));
        }

        // With no usable cache, the plain system clock is returned.
        return (result == null ? new TimeResult(null, System.currentTimeMillis()) : result).time;
    }
}
