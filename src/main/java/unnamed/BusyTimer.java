package unnamed;

/** Frames the table spent busy (moving cards); the table screen ticks it each such frame (game.mainTimer). */
public final class BusyTimer {
    public int ticks;

    public final void tick() {
        ticks++;
    }
}
