// Stand-in for SLF4J's SubstituteLoggingEvent (renamed into unnamed): no members are called.
package unnamed;

public class QueuedLogEvent {
}
