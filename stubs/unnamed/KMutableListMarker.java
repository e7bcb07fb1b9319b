// Stand-in for kotlin's collection marker interfaces (KMappedMarker), renamed into unnamed: no members.
package unnamed;

public interface KMutableListMarker {
}
