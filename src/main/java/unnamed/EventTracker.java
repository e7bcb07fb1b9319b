/*
 * Contract for a tagged tracker that records named events with a time and can be cleared.
 */
package unnamed;

public interface EventTracker {
    void clear();

    String getTag();

    void track(long time, String event);
}
