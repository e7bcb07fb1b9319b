// Stand-in for datatransport's StorageMetrics (renamed into unnamed, not served).
package unnamed;

public abstract class ContentSource {
}
