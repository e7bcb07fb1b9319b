// Stand-in for kotlin.LazyThreadSafetyMode (renamed into unnamed).
package unnamed;

public enum Orientation {
    SYNCHRONIZED, PUBLICATION, NONE
}
