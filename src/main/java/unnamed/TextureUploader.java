/*
 * Holds one image's RGBA pixels and turns them into an OpenGL ES texture. setPixels stores the
 * buffer and its size and can convert the pixels to grey in place. It then uploads at once when
 * called on the render thread, or otherwise queues itself on TiledBitmapTexture.pendingQueue
 * instead. pendingBuffer is the handoff between threads and is cleared once the texture exists.
 * release frees the renderer's texture slot directly on the render thread, or marks it in the
 * renderer's slot bitmap from other threads.
 */
package unnamed;

import android.opengl.GLES11;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import java.nio.ByteBuffer;

public final class TextureUploader {
    public float widthF;
    public float heightF;
    public int width;
    public int height;
    public int slot = 0;
    public int textureId = 0;
    public byte[] rowBuffer;
    public volatile ByteBuffer pendingBuffer;

    /**
     * When the 4 bit of filter is set, RGBA pixels are turned grey in place, row by row, through a
     * reused buffer. Pixels with alpha 0 are left unchanged.
     */
    public void applyFilter(int filter, ByteBuffer data) {
        if ((filter & 4) != 0) {
            // Assumes tightly packed 4-byte pixels with no row padding, so row y starts at byte y
            // * width * 4.
            int rowBytes = width * 4;
            if (rowBuffer == null || rowBuffer.length < rowBytes) {
                rowBuffer = new byte[rowBytes];
            }
            byte[] row = rowBuffer;
            for (int y = 0; y < height; y++) {
                int rowStart = y * rowBytes;
                data.position(rowStart);
                data.get(row, 0, rowBytes);
                for (int x = (width - 1) * 4; x >= 0; x -= 4) {
                    if (row[x + 3] != 0) {
                        int r = row[x] & 255;
                        int g = row[x + 1] & 255;
                        int b = row[x + 2] & 255;
                        // 0.125f, 0.25f, 0.50f, 0.125f
                        byte n = (byte) ((g / 8) + r / 4 + g / 2 + b / 8);
                        row[x + 2] = n;
                        row[x + 1] = n;
                        row[x] = n;
                    }
                }
                // Rewinds to the row start before writing back, because get moved the position
                // forward.
                data.position(rowStart);
                data.put(row, 0, rowBytes);
            }
        }
    }

    public int offsetY = 0;
    public int offsetX = 0;
    public int pitch;
    public int depth;

    public int uploadTexture() {
        // Checked outside the lock and again inside it. A call with nothing pending skips locking,
        // and two callers cannot both upload the same buffer.
        if (pendingBuffer != null) {
            synchronized (this) {
                if (pendingBuffer != null) {
                    try {
                        slot = RENRIRIO_Android_Main.game.renderer.allocateTexture();
                        textureId = RENRIRIO_Android_Main.game.renderer.textureIds[slot];
                        RENRIRIO_Android_Main.game.renderer.currentTexture = -1;
                        RENRIRIO_Android_Main.game.renderer.bindTexture(textureId);
                        RENRIRIO_Android_Main.game.renderer.currentTexture = -1;
                        // glTexImage2D reads from the buffer's current position, so the buffer is
                        // rewound after the filter pass moved it.
                        pendingBuffer.position(0);
                        RENRIRIO_Android_Main.game.renderer.gl.glTexImage2D(GLES11.GL_TEXTURE_2D, 0, GLES11.GL_RGBA, width, height, 0, GLES11.GL_RGBA, GLES11.GL_UNSIGNED_BYTE, pendingBuffer);
                        RENRIRIO_Android_Main.game.renderer.gl.glTexParameterx(GLES11.GL_TEXTURE_2D, GLES11.GL_TEXTURE_MIN_FILTER, GLES11.GL_LINEAR);
                        RENRIRIO_Android_Main.game.renderer.gl.glTexParameterx(GLES11.GL_TEXTURE_2D, GLES11.GL_TEXTURE_MAG_FILTER, GLES11.GL_LINEAR);
                        // Clearing the buffer marks the upload as done. On failure, release drops
                        // the buffer and frees any slot already taken.
                        pendingBuffer = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                        release();
                    }
                }
            }
        }
        return textureId;
    }

    public void setPixels(ByteBuffer data, int width, int height, int offsetX, int offsetY, int pitch, int depth, int filter) {
        this.width = width;
        this.height = height;
        this.widthF = width;
        this.heightF = height;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.pitch = pitch;
        this.depth = depth;
        // Both branches run the filter on the calling thread; only where the upload happens
        // differs.
        if (Thread.currentThread() == RENRIRIO_Android_Main.renderThread) {
            applyFilter(filter, data);
            synchronized (this) {
                pendingBuffer = data;
            }
            uploadTexture();
        } else {
            applyFilter(filter, data);
            synchronized (this) {
                pendingBuffer = data;
            }
            TiledBitmapTexture.pendingQueue.offer(this);
        }
    }

    /**
     * Takes the slot under the lock so that a concurrent release sees 0 and frees nothing twice.
     * Slot 0 means no texture.
     */
    public void release() {
        int slotToFree;
        synchronized (this) {
            slotToFree = 0;
            if (slot != 0) {
                slotToFree = slot;
                slot = 0;
                textureId = 0;
            }
            pendingBuffer = null;
        }
        if (slotToFree != 0 && !RENRIRIO_Android_Main.gameLoaded) {
            if (Thread.currentThread() == RENRIRIO_Android_Main.renderThread) {
                RENRIRIO_Android_Main.game.renderer.freeTexture(slotToFree);
            } else {
                // Off the render thread the slot is only marked, as bit slotToFree % 32 of word
                // slotToFree / 32; slot 37 sets bit 5 of word 1. textureSlotCount is lowered and
                // boundTexture raised as needed so their range includes this slot.
                RENRIRIO_Android_Main.game.renderer.textureSlotRefs[slotToFree / 32] |= (1 << (slotToFree % 32));
                if (slotToFree < RENRIRIO_Android_Main.game.renderer.textureSlotCount)
                    RENRIRIO_Android_Main.game.renderer.textureSlotCount = slotToFree;
                if (slotToFree > RENRIRIO_Android_Main.game.renderer.boundTexture)
                    RENRIRIO_Android_Main.game.renderer.boundTexture = slotToFree;
            }
        }
    }
}
