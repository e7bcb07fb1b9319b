/*
 * Clock backed by System.nanoTime, whose readings are only meaningful as differences.
 */
package unnamed;

public final class SystemNanoClock extends TimeSource2 {
   public long read() {
      return System.nanoTime();
   }
}
