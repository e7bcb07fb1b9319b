package unnamed;

import java.util.LinkedHashMap;
import java.util.Random;

/**
 * Holder that R8 merged from several small classes; each constructor fills its own fields. No
 * argument: the logging SDK's registry of cores by name (instances) with its internal logger.
 * A float: a rate sampler that keeps that percentage of the items (sample()). The time-sync
 * response cache uses storage (its preferences) and entries (the clock it reads) and commit()
 * stores a synced time, and
 * measurement code reads tracker; those roles are filled by code outside this project.
 */
public final class ClockHolder {

    public final LinkedHashMap instances;
    public Object internalLogger;
    public final float sampleRate;
    public final Random random;
    public Object storage;
    public Object entries;
    public Object tracker;

    public ClockHolder() {
        this.instances = new LinkedHashMap();
        this.internalLogger = InternalLoggers.UNBOUND;
        this.sampleRate = 0F;
        this.random = null;
    }

    public ClockHolder(float sampleRate) {
        this.instances = null;
        this.sampleRate = sampleRate;
        this.random = new Random();
    }

    /** The time-sync cache: stores a synced time (current time, time since boot, offset). */
    public final synchronized void commit(LongTriple time) {
        ((android.content.SharedPreferences) ((MusicPlayer) storage).preferences).edit()
            .putLong("com.lyft.kronos.cached_current_time", time.first)
            .putLong("com.lyft.kronos.cached_elapsed_time", time.second)
            .putLong("com.lyft.kronos.cached_offset", time.third)
            .apply();
    }

    /** True for about sampleRate percent of the calls; always at 100, never at 0. */
    public final boolean sample() {
        if (sampleRate >= 100F) {
            return true;
        }
        if (sampleRate <= 0F) {
            return false;
        }
        return random.nextFloat() * 100F < sampleRate;
    }
}
