/*
 * Mutable holder for three tiled textures and visibility and selection flags.
 */
package unnamed;

public final class SlotState {
    public TiledBitmapTexture primary;
    public TiledBitmapTexture secondary;
    public TiledBitmapTexture tertiary;
    public boolean isVisible;
    public boolean isSelected;
}
