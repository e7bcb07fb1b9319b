package unnamed;

/** A launch still being prepared; SettingsScreen starts no new one until it has finished. None runs at start. */
public final class PendingTask {
    public boolean finished = true;
}
