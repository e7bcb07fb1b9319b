package unnamed;

import org.json.JSONObject;

/**
 * One loaded .anm bank of SpriteAnimator.sheets: its file name, the atlas pages, the frame table
 * (one entry per frame, linked by frameNext) and the JSON with the objects and their animations.
 * imageDataOffset is -1 when the pages are separate "name__atlas_N.png" files, otherwise the byte
 * offset of the PNG pages stored back to back in the bank.
 */
public final class AtlasEntry {
    public String name;
    public int tag;
    public int sequence;
    public int imageDataOffset;
    public int pageCount;
    public TiledBitmapTexture[] pages;
    public short[] framePage;
    public short[] frameSrcX;
    public short[] frameSrcY;
    public short[] frameWidth;
    public short[] frameHeight;
    public short[] frameX;
    public short[] frameY;
    public short[] frameNext;
    public JSONObject json;
    public Object objects;
    public int scale;
}
