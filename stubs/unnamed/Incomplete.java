// Stand-in for kotlinx.coroutines' Incomplete state marker (renamed into unnamed).
package unnamed;

public interface Incomplete {
}
