package unnamed;

/** The home screen's shared background image and its overlay (game.homeBackground); the home screen frees them on a context reload. */
public final class HomeBackground {
    public TiledBitmapTexture image, overlay;
}
