/*
 * Base for runnables that carry a mutable deadline and a cancelled flag, both set at construction;
 * run() is left to subclasses.
 */
package unnamed;

public abstract class TimedRunnable implements Runnable {
   public boolean cancelled;
   public long deadline;

   public TimedRunnable(long deadline, boolean cancelled) {
      this.deadline = deadline;
      this.cancelled = cancelled;
   }
}
