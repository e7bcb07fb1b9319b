// Stand-in for Firebase components' Subscriber (renamed into unnamed): no members are called.
package unnamed;

public interface EventSubscriber {
}
