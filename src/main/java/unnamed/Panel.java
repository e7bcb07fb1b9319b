package unnamed;

/** One panel of the sticker screen (daily goals, rewards, achievements); it holds no state of its own yet. */
public final class Panel {
}
