// Stand-in for Firebase components' Publisher (renamed into unnamed): no members are called.
package unnamed;

public interface EventPublisher {
}
