package unnamed;

/**
 * Told when a friends request has been answered (whether or not the list changed).
 */
public interface FriendsListener {
    void onFriendsUpdated();
}
