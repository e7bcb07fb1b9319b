// Stand-in for Firebase components' EventHandler (renamed into unnamed): no members are called.
package unnamed;

public interface EventCallback {
}
