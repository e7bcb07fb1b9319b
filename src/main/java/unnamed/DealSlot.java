package unnamed;

/**
 * Stats of one game type and style (game.dealSlots, 23 entries, contiguous per type in style order):
 * wins, plays and streaks (saved and synced), and the replay bookkeeping of PregameScreen.
 */
public final class DealSlot {
    /** 1-based game type that owns the slot, and the same as a byte for comparisons with TableGame.gameType. */
    public int ownerId;
    public byte gameType, variant;
    public int wins, plays, streak, bestStreak, weeklyWins, weeklyPlays;
    /** Stored replays started (hits) and the replay state (0 = none running). */
    public int hits, state;
    /** Text ids of the game name and of the style name (-1 = none) in game.strings. */
    public int labelA, labelB = -1;
}
