package unnamed;

/**
 * A Facebook person the game shows (the player or a friend): name, id, picture URL and the
 * cache file of the picture. picture is its texture once loaded; requestId is the picture
 * download in flight (0 none, -1 failed).
 */
public final class FriendEntry {
    public Object name;
    public Object id;
    public Object pictureUrl;
    public Object pictureFile;
    public Object picture;
    public boolean pictureLoaded;
    public int requestId;

    public FriendEntry(String name, String id, String pictureUrl, String pictureFile) {
        this.name = name;
        this.id = id;
        this.pictureUrl = pictureUrl;
        this.pictureFile = pictureFile;
    }

    public final void releasePicture() {
        TiledBitmapTexture texture = (TiledBitmapTexture) picture;
        if (texture != null) {
            texture.release();
        }
        pictureLoaded = false;
    }
}
