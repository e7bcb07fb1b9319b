/*
 * Holds a clock and a per-event-type table of backoff parameters, and computes how long to wait
 * before the next attempt; equals, hashCode and toString compare and print both fields.
 */
package unnamed;

import java.util.HashMap;

public final class SchedulerConfig {
   public final TimeSource clock;
   public final HashMap values;

   public SchedulerConfig(TimeSource clock, HashMap values) {
      this.clock = clock;
      this.values = values;
   }

   /**
    * Grows the delay by powers of 3 in the attempt count, never below the time left until
    * timestamp and never above the type's maxDelay. Example: baseDelay 1000 and attempt 3 give 2
    * after the decrement, a factor of log(10000)/log(2000) ≈ 1.21, and 9 × 1000 × 1.21 ≈ 10900
    * before clamping. Attempt 1 makes the log term negative infinity, so the factor falls back to
    * 1 and the delay is baseDelay.
    */
   public long computeDelay(EventType eventType, long timestamp, int attempt) {
      // Turns the absolute timestamp into the time remaining, which then serves as the floor on
      // the delay.
      timestamp -= this.clock.getTime();
      // An event type with no entry yields null, and reading baseDelay below then throws
      // NullPointerException.
      BackoffParams params = (BackoffParams)this.values.get(eventType);
      attempt -= 1;
      long baseDelay = params.baseDelay;
      long logBase = Math.max(2L, baseDelay);
      double logLimit = Math.log(10000.0D);
      double factor = Math.max(1.0D, logLimit / Math.log((double)((long)attempt * logBase)));
      long maxDelay = params.maxDelay;
      return Math.min(Math.max((long)(Math.pow(3.0D, (double)attempt) * (double)baseDelay * factor), timestamp), maxDelay);
   }

   public boolean equals(Object other) {
      boolean result = true;
      if (other != this) {
         if (other instanceof SchedulerConfig) {
            SchedulerConfig config = (SchedulerConfig)other;
            if (this.clock.equals(config.clock) && this.values.equals(config.values)) {
               return result;
            }
         }

         result = false;
      }

      return result;
   }

   public int hashCode() {
      return (this.clock.hashCode() ^ 1000003) * 1000003 ^ this.values.hashCode();
   }

   public String toString() {
      TimeSource clock = this.clock;
      HashMap values = this.values;
      String clockText = String.valueOf(clock);
      String valuesText = String.valueOf(values);
      return (new StringBuilder(clockText.length() + 38 + valuesText.length())).append("SchedulerConfig{clock=").append(clockText).append(", values=").append(valuesText).append("}").toString();
   }
}
