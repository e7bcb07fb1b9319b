/*
 * Declares three operations over coil MemoryCache keys, bitmaps, maps and an int level.
 */
package unnamed;

import android.graphics.Bitmap;

import coil.memory.MemoryCache$Key;

import java.util.Map;

public interface bf2 {
    void a(MemoryCache$Key key, Bitmap bitmap, Map map);
    kj1 d(MemoryCache$Key key);
    void c(int level);
}
