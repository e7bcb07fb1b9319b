// Stand-in for a Firebase components provider as a registration entry holds it (renamed into unnamed): no members
// are called.
package unnamed;

public interface EventProvider {
}
