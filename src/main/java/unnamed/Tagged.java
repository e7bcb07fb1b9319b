/*
 * Immutable holder pairing a string tag with an enabled flag and a timestamp.
 */
package unnamed;

public final class Tagged {

    public final String tag;
    public final boolean enabled;
    public final long timestamp;

    public Tagged(long timestamp, boolean enabled, String tag) {
        this.tag = tag;
        this.enabled = enabled;
        this.timestamp = timestamp;
    }
}
