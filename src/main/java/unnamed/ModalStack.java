package unnamed;

/** Modal layers open over the table (game.modalStack); while one is open it takes the table's keys. */
public final class ModalStack {
    public int depth;

    public final boolean isOpen() {
        return depth > 0;
    }
}
