package unnamed;

/**
 * One entry of game.worldStateBits, a server-set state of the player's world. daysToSkip 1 means
 * today is skipped: the in-game HUD then leaves out its first three buttons.
 */
public final class WorldStateBit {
    public int daysToSkip;
}
