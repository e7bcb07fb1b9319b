/*
 * Wraps one ContentSource, fixed at construction, with no further behavior.
 */
package unnamed;

public final class SourceHolder {
    public final ContentSource source;

    public SourceHolder(ContentSource content) {
        this.source = content;
    }
}
