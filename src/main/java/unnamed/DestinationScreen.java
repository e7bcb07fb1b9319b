package unnamed;

/**
 * The screen the daily bonus can continue to (nextScreenId 25): the opener restarts it at its origin,
 * with no item selected. (Nothing in the tree sets nextScreenId to 25 or gives the screen a content.)
 */
public final class DestinationScreen extends BaseScreen {
    public boolean restart;
    public int offsetX, offsetY, selectedItem;
}
