// Stand-in for Ktor's Headers (renamed into unnamed): no members are called.
package unnamed;

public interface Headers2 {
}
