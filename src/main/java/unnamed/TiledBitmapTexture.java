/*
 * Turns an image into one or more textures. load either queues a remote URL on a locked linked
 * list or reads a local asset, decodes it and passes it to uploadBitmap. uploadBitmap packs the
 * pixels into a shared direct buffer as big-endian RGBA ints, premultiplying alpha through a
 * static table built on first use, and pads both edges to sizes derived from nextPowerOfTwo.
 * splitIntoTiles then hands either the whole buffer or per-tile copies to TextureUploader
 * instances. load and splitIntoTiles both call release first, so tiles from an earlier image are
 * always freed before new ones are made.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

// Loads a bitmap from the assets or a remote URL and splits it into
// texture tiles of at most tileSize pixels per edge.
public final class TiledBitmapTexture {
    /**
     * Suffixes are tried in this order by hasImageFile and load, and the first match wins, so a
     * .png beats a .jpg with the same base name.
     */
    public static final String[] imageSuffixes = { ".png", ".jpg" };

    // Maximum edge length of a single tile.
    public static int tileSize;

    // Alpha premultiplication table, built on first use.
    public static int[] gammaTable = null;

    public static final ConcurrentLinkedQueue<TextureUploader> pendingQueue =
            new ConcurrentLinkedQueue<>();

    /**
     * Guards pendingHead and pendingTail; load appends under it, so any reader of the list must
     * take the same lock.
     */
    public static final Object lock = new Object();

    /**
     * Head of the singly linked list of remote LoadRequests, chained through next.
     */
    public static LoadRequest pendingHead = null;

    /**
     * Last request in the list, kept so appends take constant time; load tests only this field to
     * decide whether the list is empty.
     */
    public static LoadRequest pendingTail = null;

    /**
     * One uploader per tile in row-major order at index tilesACross * row + col; null before
     * splitIntoTiles runs and after release.
     */
    public TextureUploader[] tiles;
    public int width;
    public int height;
    public int tilesACross;
    public int tilesDown;
    /**
     * Length of tiles; release uses it as its loop bound.
     */
    public int tileCount;
    /**
     * Scratch row of bitmap pixels, converted in place; reused while it is at least the image
     * width.
     */
    public int[] rowPixels;
    /**
     * Never written after allocation, so it stays all zeros and supplies the padding at the right
     * of each row and in the rows below the image.
     */
    public int[] padRow;
    /**
     * Scratch space for copying one tile row; at least tileSize * 4 bytes.
     */
    public byte[] byteRow;
    /**
     * Direct staging buffer for the padded image; reused when large enough and dropped by release.
     */
    public ByteBuffer buffer;

    // True once the tiles have been created.
    public boolean loaded;

    public TiledBitmapTexture() {
        tiles = null;
        tileCount = 0;
        loaded = false;
    }

    /**
     * The path must be non-empty and contain a '.' after any leading '/', because the base is cut
     * at the last dot. Example: "/img/card.webp" gives base "img/card", then img/card.png and
     * img/card.jpg are checked.
     */
    public static boolean hasImageFile(String path) {

        int start = (path.charAt(0) == '/') ? 1 : 0;
        int ext = path.lastIndexOf('.');
        String base = path.substring(start, ext);

        for (int i = 0; i < imageSuffixes.length; ++i) {
            if (AssetLoader.exists(base + imageSuffixes[i])) {
                return true;
            }
        }
        return false;
    }

    public final void load(String url) {

        byte[] jpegBytes;
        int jpegLength;
        boolean isJpeg;
        // Runs before anything else, so even a queued or failed load leaves tiles null and loaded
        // false.
        release();
        String baseUrl;

        // Remote URL → pending queue
        if (url.startsWith("http://") || url.startsWith("https://")) {
            // Remote images are not fetched here: the request is appended to the pending list and
            // load returns at once with no tiles.
            LoadRequest request = new LoadRequest(14);
            request.path = url;
            request.owner = this;
            request.next = null;
            synchronized (lock) {
                // A null tail means the list is empty, so the new request also becomes the head.
                if (pendingTail != null) {
                    pendingTail.next = request;
                } else {
                    pendingHead = request;
                }
                pendingTail = request;
                return;
            }
        }

        // Local asset → try each image suffix
        int dotPos = url.lastIndexOf('.');
        int slashStart = (url.charAt(0) == '/') ? 1 : 0;
        baseUrl = url.substring(slashStart, dotPos);

        // Only the first suffix whose read returns data is used. If that data fails to decode, the
        // block is still released and the loop ends without trying the next suffix. If no suffix
        // matches, nothing is loaded.
        for (int idx = 0; idx < imageSuffixes.length; ++idx) {
            String fullPath = baseUrl + imageSuffixes[idx];
            ByteBlock block = AssetLoader.read(fullPath, false);
            jpegBytes = block.data;
            jpegLength = block.length;

            if (jpegBytes != null) {
                String pathLower = fullPath.toLowerCase();
                // JPEG data is treated as opaque, so it takes the non-premultiplied path in
                // uploadBitmap.
                isJpeg = pathLower.endsWith(".jpg") || pathLower.endsWith(".jpeg");
                Bitmap bitmap = BitmapFactory.decodeByteArray(jpegBytes, 0,
                        jpegLength);
                // decodeByteArray returns null for data it cannot decode; the texture then stays
                // empty.
                if (bitmap != null) {
                    uploadBitmap(bitmap, isJpeg);
                }
                block.release();
                return;
            }
        }
    }

    /**
     * Writes one int per pixel, row by row and padded, into the staging buffer, then hands that
     * buffer to splitIntoTiles.
     */
    public final void uploadBitmap(Bitmap bitmap, boolean isJpeg) {
        int bufCapacity;
        int height;

        int width = bitmap.getWidth();
        height = bitmap.getHeight();

        int paddedW = RENRIRIO_Android_Main.game.nextPowerOfTwo(width);
        int paddedH = RENRIRIO_Android_Main.game.nextPowerOfTwo(height);

        // Each padded edge is at least 8 pixels, even for a 1x1 image.
        if (paddedW < 8) paddedW = 8;
        if (paddedH < 8) paddedH = 8;

        int tileCols;
        int tileRows;

        // If image exceeds tile size, use tiled dimensions
        if (width > TiledBitmapTexture.tileSize) {
            // Images wider than a tile are padded to whole tiles plus a power-of-two remainder.
            // Example with tileSize 256 and width 600: 599 / 256 = 2, so tileCols is 512 and
            // paddedW is 512 + nextPowerOfTwo(88).
            tileCols = ((width - 1) / TiledBitmapTexture.tileSize) * TiledBitmapTexture.tileSize;
            paddedW = tileCols + RENRIRIO_Android_Main.game.nextPowerOfTwo((width - 1) % TiledBitmapTexture.tileSize + 1);
        }
        if (height > TiledBitmapTexture.tileSize) {
            tileRows = ((height - 1) / TiledBitmapTexture.tileSize) * TiledBitmapTexture.tileSize;
            paddedH = tileRows + RENRIRIO_Android_Main.game.nextPowerOfTwo((height - 1) % TiledBitmapTexture.tileSize + 1);
        }

        // Always 0 here, so the (orientation & 4) test below always passes.
        int orientation = 0;
        // Opaque images (JPEG or without alpha) need no premultiplication
        boolean needsConversion = isJpeg || !bitmap.hasAlpha();

        // Allocate pixel buffer
        bufCapacity = paddedW * paddedH * 4;
        // The buffer grows only when it is too small, so its capacity can exceed bufCapacity; the
        // limit set below bounds the writes.
        if (buffer == null || buffer.capacity() < bufCapacity) {
            buffer = ByteBuffer.allocateDirect(bufCapacity);
            buffer.order(ByteOrder.BIG_ENDIAN);
        }

        // Allocate row pixel array
        if (rowPixels == null || rowPixels.length < width) {
            rowPixels = new int[width];
        }

        // Allocate pad row array
        if (padRow == null || padRow.length < paddedW) {
            padRow = new int[paddedW];
        }

        // A reused buffer keeps the position left by the previous image, so it is reset on every
        // call.
        buffer.position(0);
        buffer.limit(bufCapacity);

        // Fast path: opaque image with matching dimensions, direct copy
        if (needsConversion && width == paddedW && height == paddedH && ((orientation & 4) == 0)) {
            // Taken only for opaque images whose size already equals the padded size; the pixels
            // are copied straight from the bitmap starting at position 0.
            bitmap.copyPixelsToBuffer(buffer);
            bitmap.recycle();
            splitIntoTiles(buffer, width, height, paddedW, paddedH);
            return;
        }

        int[] gammaTbl = null;

        // Slow path – pixel-by-pixel conversion
        IntBuffer intBuf = buffer.asIntBuffer();

        // Build alpha premultiplication lookup table (for images with alpha)
        if (!needsConversion) {
            // Indexed by (alpha << 8) | channel, each entry holds alpha * channel / 255, rounded
            // to nearest by the +127. Example: alpha 128 and channel 255 give (32640 + 127) / 255
            // = 128. The table is built once and shared by all instances through the static field.
            gammaTbl = gammaTable;
            if (gammaTbl == null) {
                gammaTbl = new int[65536];
                int alpha = 0;
                while (alpha < 256) {
                    for (int colorVal = 0; colorVal < 256; colorVal++) {
                        int alphaScaled = alpha * colorVal + 127;
                        gammaTbl[(alpha << 8) | colorVal] = alphaScaled / 255;
                    }
                    alpha++;
                }
                gammaTable = gammaTbl;
            }
        }

        // The int view starts at byte 0 and advances on its own. Each row is read, converted in
        // place, then written followed by paddedW - width zeros, so every buffer row is exactly
        // paddedW ints long.
        int row = 0;
        while (row < height) {
            bitmap.getPixels(rowPixels, 0, width, 0, row, width, 1);

            // Process each pixel in row (right to left)
            int col = width - 1;
            // The right-to-left order does not change the result, since each entry is read and
            // rewritten only at its own index.
            while (col >= 0) {
                int pixel = rowPixels[col];
                int aAlpha = (pixel >> 24) & 0xFF;

                if (needsConversion) {
                    // Opaque: reorder ARGB to RGBA
                    int b0 = (pixel >> 8) & 0xFF;
                    int b1 = ((pixel >> 16) & 0xFF) << 24;
                    int b2 = (pixel & 0xFF) << 8;
                    // Places R, G, B and A from the high byte down, so the big-endian int view
                    // stores the bytes in RGBA order. Example: 0xFF112233 becomes 0x112233FF.
                    rowPixels[col] = b1 | (b0 << 16) | b2 | aAlpha;
                } else {
                    // With alpha: premultiply color channels to RGBA
                    if (aAlpha == 0) {
                        // Fully transparent pixels become 0, whatever their color bits were.
                        rowPixels[col] = 0;
                    } else {
                        int rVal = (pixel >> 16) & 0xFF;
                        int gVal = (pixel >> 8) & 0xFF;
                        int bVal = pixel & 0xFF;

                        // Opaque pixels skip the table, because premultiplying by 255 leaves each
                        // channel unchanged.
                        if (aAlpha == 255) {
                            rowPixels[col] = (rVal << 24) | (gVal << 16) | (bVal << 8) | 0xFF;
                        } else {
                            // All three channels use the same alpha row of the table, and alpha
                            // stays in the low byte.
                            int idx = aAlpha << 8 | rVal;
                            int gammaR = gammaTbl[idx] << 24;
                            int gammaG = gammaTbl[(aAlpha << 8) | gVal] << 16;
                            int gammaB = gammaTbl[(aAlpha << 8) | bVal] << 8;
                            rowPixels[col] = gammaR | gammaG | gammaB | aAlpha;
                        }
                    }
                }
                col--;
            }

            // Write pixel row and pad remainder
            intBuf.put(rowPixels, 0, width);
            if (paddedW > width) {
                intBuf.put(padRow, 0, paddedW - width);
            }
            row++;
        }

        // Write remaining padding rows
        while (row < paddedH) {
            // Fills the rows below the image with zeros; padRow is at least paddedW long.
            intBuf.put(padRow, 0, paddedW);
            row++;
        }

        // The bitmap is recycled here, so callers must not use it after uploadBitmap returns.
        bitmap.recycle();
        splitIntoTiles(buffer, width, height, paddedW, paddedH);
    }

    /**
     * pixelBuffer holds paddedW ints per row. It arrives as a parameter, so the release call that
     * clears the buffer field does not touch it.
     */
    public final void splitIntoTiles(ByteBuffer pixelBuffer, int width, int height, int paddedW, int paddedH) {
        release();

        this.width = width;
        this.height = height;
        // Ceiling division: with tileSize 256, a width of 600 gives 599 / 256 + 1 = 3 tiles
        // across, and a width of 512 gives 2.
        int tileH_Scaled = (width - 1) / TiledBitmapTexture.tileSize + 1;
        this.tilesACross = tileH_Scaled;

        tileH_Scaled = LayoutUtil.countTiles(height, 1,
                TiledBitmapTexture.tileSize, 1);
        this.tilesDown = tileH_Scaled;

        int totalTiles = this.tilesACross * this.tilesDown;
        this.tileCount = totalTiles;
        this.tiles = new TextureUploader[totalTiles];

        // Single tile fast path
        if (totalTiles == 1) {
            // A single tile uploads the whole padded buffer directly, without copying, at offset
            // 0,0.
            this.tiles[0] = new TextureUploader();
            this.tiles[0].setPixels(pixelBuffer, paddedW, paddedH, 0, 0, width, height, 0);
            this.loaded = true;
        } else {
            // Multi-tile: copy sub-regions
            int tileRowSize = TiledBitmapTexture.tileSize * 4;
            byte[] bRow = this.byteRow;
            // Reused across calls and grown only when shorter than one tile row of tileSize * 4
            // bytes.
            if (bRow == null || bRow.length < tileRowSize) {
                bRow = new byte[tileRowSize];
                this.byteRow = bRow;
            }


            for (int row = 0; row < this.tilesDown; row++) {
                int tileHeight;
                int totalTilesMinus1 = this.tilesDown - 1;
                if (row == totalTilesMinus1) {
                    // The last row of tiles holds the remainder, and a remainder of 0 means the
                    // height divides evenly, so that row is full. Example with tileSize 256: a
                    // height of 600 gives 88, and a height of 512 gives 0, which becomes 256.
                    tileHeight = this.height % TiledBitmapTexture.tileSize;
                } else {
                    tileHeight = TiledBitmapTexture.tileSize;
                }
                if (tileHeight == 0) tileHeight = TiledBitmapTexture.tileSize;

                int tileYOffset = TiledBitmapTexture.tileSize * row;

                for (int col = 0; col < this.tilesACross; col++) {
                    int tileWidth;
                    int totalTilesAcrossMinus1 = this.tilesACross - 1;
                    if (col == totalTilesAcrossMinus1) {
                        // Same remainder rule applied to the last column.
                        tileWidth = this.width % TiledBitmapTexture.tileSize;
                    } else {
                        tileWidth = TiledBitmapTexture.tileSize;
                    }
                    if (tileWidth == 0) tileWidth = TiledBitmapTexture.tileSize;

                    int tileXOffset = TiledBitmapTexture.tileSize * col;
                    int paddedTileW = RENRIRIO_Android_Main.game.nextPowerOfTwo(tileWidth);
                    int paddedTileH = RENRIRIO_Android_Main.game.nextPowerOfTwo(tileHeight);

                    int tileIndex = this.tilesACross * row + col;
                    this.tiles[tileIndex] = new TextureUploader();

                    // Each tile gets its own direct buffer sized to its padded edges, at 4 bytes
                    // per pixel.
                    ByteBuffer tileBuffer = ByteBuffer.allocateDirect(paddedTileW * paddedTileH * 4);
                    tileBuffer.order(ByteOrder.BIG_ENDIAN);

                    // Copy rows from source buffer to tile buffer
                    for (int r = 0; r < paddedTileH; r++) {
                        // For every padded tile row, positions the source and copies paddedTileW *
                        // 4 bytes through byteRow into the tile buffer, so the copy spans the
                        // padded tile and not only tileWidth by tileHeight.
                        pixelBuffer.position(com.bytedance.sdk.openadsdk.core.a.i(r, tileYOffset, paddedW, tileXOffset, 4));
                        int bytesNeeded = paddedTileW * 4;
                        pixelBuffer.get(bRow, 0, bytesNeeded);
                        tileBuffer.put(bRow, 0, bytesNeeded);
                    }

                    // Passes the tile's pixel offset within the image and its unpadded size along
                    // with the padded buffer.
                    this.tiles[tileIndex].setPixels(tileBuffer, paddedTileW, paddedTileH, tileXOffset, tileYOffset, tileWidth, tileHeight, 0);
                }
            }
            this.loaded = true;
        }
    }

    /**
     * Frees every tile uploader and drops the tile array and the buffer, rowPixels and padRow
     * scratch arrays, so the next upload reallocates them; byteRow is kept.
     */
    public final void release() {
        if (tiles != null) {
            for (int i = 0; i < tileCount; i++) {
                if (tiles[i] != null) {
                    tiles[i].release();
                    tiles[i] = null;
                }
            }
        }
        tiles = null;
        tileCount = 0;
        loaded = false;
        buffer = null;
        rowPixels = null;
        padRow = null;
    }
}
