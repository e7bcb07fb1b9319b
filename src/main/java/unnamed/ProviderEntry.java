/*
 * Immutable triple that ties an EventProvider to an integer index and a string key.
 */
package unnamed;

public final class ProviderEntry {
    public final int index;
    public final EventProvider provider;
    public final String key;

    public ProviderEntry(int index, EventProvider provider, String key) {
        this.index = index;
        this.provider = provider;
        this.key = key;
    }
}
