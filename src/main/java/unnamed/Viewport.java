package unnamed;

/** Screen position of the table's origin: table coordinates plus offsetX/offsetY are screen pixels (game.updateLayout sets them). */
public final class Viewport {
    public int offsetX, offsetY;
}
