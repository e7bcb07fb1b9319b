package unnamed;

/** A popup that takes the table's keys while it is open (game.inputPopup); key 2 (Back) closes it. */
public final class InputPopup {
    public boolean open;
    public int lastKey;

    public final boolean hasInput() {
        return open;
    }

    public final void handleKey(int key) {
        lastKey = key;
        if (key == 2) {
            open = false;
        }
    }
}
