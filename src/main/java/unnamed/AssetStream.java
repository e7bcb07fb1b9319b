package unnamed;

import java.io.InputStream;

/**
 * An opened asset: the stream positioned at its first byte, its length, and the loader and name
 * it came from.
 */
public final class AssetStream {
    public InputStream stream;
    public int length;
    public AssetFileLoader loader;
    public String path;
}
