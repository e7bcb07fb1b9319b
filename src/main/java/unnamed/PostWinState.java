package unnamed;

/**
 * Where the win sequence stands (game.postWinState). -1 while the you-win screen plays its first
 * three seconds; YouWinPopup moves it to 0 after that, from when the round summary may take over.
 */
public final class PostWinState {
    public int state = -1;
}
