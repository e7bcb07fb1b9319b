/*
 * An immutable pair of start and end times in microseconds, each instance with its own new
 * TimedValueQueue.
 */
package unnamed;

import com.google.android.exoplayer2.util.TimedValueQueue;

public final class TimeRange {
   /**
    * Both ends equal Long.MIN_VALUE + 1. UNSET is one shared instance, so every user of it shares
    * its queue.
    */
   public static final TimeRange UNSET = new TimeRange(-9223372036854775807L, -9223372036854775807L);
   public final long startTimeUs;
   public final long endTimeUs;
   public final TimedValueQueue timedValueQueue;

   public TimeRange(long startTimeUs, long endTimeUs) {
      this.startTimeUs = startTimeUs;
      this.endTimeUs = endTimeUs;
      this.timedValueQueue = new TimedValueQueue();
   }
}
