package unnamed;

/** The glow of the post-game "See More" buttons (game.pressEffect): progress (0..100) widens each button by progress / 10 units per side. */
public final class PressEffect {
    public int progress;
}
