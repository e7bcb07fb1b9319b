package unnamed;

import android.os.SystemClock;

/**
 * R8 merged two small classes into this one. Kind 7 is the builder of a Facebook game request
 * (GameRequestContent keeps it as given; the game sets nothing on it). Other kinds are the device
 * clock that the time-sync code reads: wall time and time since boot.
 */
public final class ClockSource {
    public final int kind;

    public ClockSource(int kind) {
        this.kind = kind;
    }

    public final long getCurrentTimeMs() {
        return System.currentTimeMillis();
    }

    public final long getElapsedTimeMs() {
        return SystemClock.elapsedRealtime();
    }
}
