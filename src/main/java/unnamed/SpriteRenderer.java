/*
 * Draws textured quads and strips with OpenGL ES 1.0 through GL10, and caches GL state in int
 * fields so that repeated glEnable, glBlendFunc and glTexEnvf calls are skipped. resetGlState sets
 * those caches to -1 and points GL at the shared vertex and texcoord buffers, so it must run
 * before any draw. Each draw writes those buffers by absolute index and then calls glDrawArrays. A
 * CPU-side copy of the modelview scale and translation, kept per push depth, lets queueRect and
 * setScissor map rectangles without reading GL back. A 1024-slot bitmask hands out and frees
 * texture names.
 */
package unnamed;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public final class SpriteRenderer {
    public GL10 gl;

    /**
     * Set to 0 when the texture slots are first initialised.
     */
    public int boundTexture;
    public boolean textureSlotsReady;
    /**
     * GL texture names indexed by slot; glGenTextures fills indices 1..1023, so index 0 stays 0.
     */
    public int[] textureIds;
    /**
     * 32 words of 32 bits each; a set bit means the slot with index word*32+bit is taken.
     */
    public int[] textureSlotUsed;
    public int[] textureSlotRefs;
    public int textureSlotCount;

    /**
     * Holds x,y float pairs; drawSpriteRotated writes 38 vertices, so it needs room for at least
     * 76 floats.
     */
    public FloatBuffer vertexBuffer;
    public FloatBuffer texCoordBuffer;
    public FloatBuffer colorBuffer;

    /**
     * Index into the four matrix arrays; pushMatrix copies the current entry to depth+1, and
     * drawSpriteTiles switches to linear filtering when this is nonzero.
     */
    public int matrixDepth;
    /**
     * Per-depth accumulated scale and translation, so a point p maps to scale*p+trans; rotations
     * are not tracked here.
     */
    public float[] matrixScaleX;
    public float[] matrixScaleY;
    public float[] matrixTransX;
    public float[] matrixTransY;

    /**
     * Global opacity from 0 to 255, combined with the per-draw colour.
     */
    public int alpha;
    /**
     * When true, draws blend with (SRC_ALPHA, ONE); otherwise they blend with (ONE,
     * ONE_MINUS_SRC_ALPHA).
     */
    public boolean premultiplied;

    /**
     * Name of the last bound texture; -1 forces the next bindTexture to call glBindTexture.
     */
    public int currentTexture;
    /**
     * Cached GL flags, with -1 meaning unknown: textureEnabled is 0 once GL_BLEND is on,
     * textureEnabledFlag is 0 once GL_TEXTURE_2D is on, and the array fields are 1 when their
     * client state is enabled.
     */
    public int textureEnabled;
    public int textureEnabledFlag;
    public int texCoordEnabled;
    public int colorArrayEnabled;
    public int vertexArrayEnabled;
    public int blendSrc;
    public int blendDst;
    public int matrixMode;
    public int unusedState;
    public int texEnvMode;
    /**
     * The last scissor in screen coordinates, with boardOffset already added; queueRect clips
     * against it.
     */
    public int scissorX;
    public int scissorY;
    public int scissorWidth;
    public int scissorHeight;
    /**
     * Raw arguments of the last setScissor call, stored before any mapping.
     */
    public int clipX;
    public int clipY;
    public int clipWidth;
    public int clipHeight;
    public boolean scissorEnabled;
    /**
     * When set and loaded, drawSpriteRegion binds it on texture unit 1 for the duration of its
     * draw.
     */
    public TiledBitmapTexture secondaryTexture;

    /**
     * Passes (i,j) as both the clip origin and the texture origin, with the texture's full size,
     * so drawSpriteTiles clips only to tile bounds; coordinates are whole pixels.
     */
    public final void drawSprite(final TiledBitmapTexture texture, final int i, final int j, final int color) {
        drawSpriteTiles(texture, i, j, texture.width, texture.height, i, j, color);
    }

    // Coordinates are 18.14 fixed point; the sprite is drawn as a 19-column strip displaced by a sine wave.
    public final void drawSpriteRotated(TiledBitmapTexture texture, int posX, int posY, int spriteWidth,
                                        int spriteHeight, int srcWidth, int srcHeight, int color, int scale,
                                        int angle) {
        if (!texture.loaded) {
            return;
        }

        // boardOffset is in whole pixels, so it is shifted left by 14 to match the fixed-point y.
        posY += RENRIRIO_Android_Main.game.boardOffset << 14;

        // Only single-tile textures are drawn; multi-tile textures return without drawing.
        if (texture.tileCount != 1) {
            return;
        }

        // Plain texture output (REPLACE) is used only for opaque white at full alpha; any other
        // colour or alpha needs MODULATE.
        boolean needsColor = (color != 16777215) || (alpha != 255);

        if (textureEnabled != 0) {
            textureEnabled = 0;
            gl.glEnable(GL10.GL_BLEND);
        }

        if (premultiplied) {
            if (blendSrc != GL10.GL_SRC_ALPHA || blendDst != GL10.GL_ONE) {
                gl.glBlendFunc(blendSrc = GL10.GL_SRC_ALPHA, blendDst = GL10.GL_ONE);
            }
        } else if (blendSrc != GL10.GL_ONE || blendDst != GL10.GL_ONE_MINUS_SRC_ALPHA) {
            gl.glBlendFunc(blendSrc = GL10.GL_ONE, blendDst = GL10.GL_ONE_MINUS_SRC_ALPHA);
        }

        if (textureEnabledFlag != 0) {
            textureEnabledFlag = 0;
            gl.glEnable(GL10.GL_TEXTURE_2D);
        }

        if (needsColor) {
            if (texEnvMode != GL10.GL_MODULATE) {
                texEnvMode = GL10.GL_MODULATE;
                gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);
            }

            // RGB is multiplied by alpha/255, so the colour is premultiplied; for colour 0xFF8000
            // at alpha 128 this gives roughly (0.502, 0.252, 0, 0.502).
            float alpha = SpriteRenderer.this.alpha / 255.0f;
            float a = alpha / 255.0f;
            gl.glColor4f(((color >> 16) & 0xff) * a, ((color >> 8) & 0xff) * a, (color & 0xff) * a, alpha);
        } else if (texEnvMode != GL10.GL_REPLACE) {
            texEnvMode = GL10.GL_REPLACE;
            gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_REPLACE);
        }

        if (colorArrayEnabled != 0) {
            colorArrayEnabled = 0;
            gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
        }

        if (vertexArrayEnabled != 1) {
            vertexArrayEnabled = 1;
            gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        }

        if (texCoordEnabled != 1) {
            texCoordEnabled = 1;
            gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        }

        // CLAMP_TO_EDGE is used only when the fixed-point source size fits inside the texture;
        // larger sizes use REPEAT so the texture tiles.
        boolean clampWrap = (srcWidth <= (texture.width << 14)) && (srcHeight <= (texture.height << 14));

        int stripCount = 19;
        float angleStep = -0.27924842f;
        float posXFloat = posX / 16384.0f;
        // 19 columns leave 18 gaps, so each step in x is one eighteenth of the sprite width in
        // pixels.
        float width = ((posX + spriteWidth) / 16384.0f - posXFloat) / 18.0f;

        TextureUploader tile = texture.tiles[0];
        // The tile sizes are scaled into fixed point so that fixed-point source sizes divide into
        // texture fractions; srcWidth equal to widthF<<14 spans u from 0 to 1.
        float uvWidth = tile.widthF * 16384.0f;
        float uvHeight = tile.heightF * 16384.0f;

        float v0 = 0.0f / uvHeight;
        float v1 = (srcHeight / uvHeight) + v0;
        float u0 = 0.0f / uvWidth;
        float uDelta = (srcWidth / uvWidth) / 18.0f;

        // 8192 angle units correspond to pi radians
        float baseAngle = (float) (angle * 3.141592653589793 / 8192.0);
        float angleDelta = angleStep;
        float radius = scale / 16384.0f;
        // sinBase is added to both edges and sin(angle)*radius is subtracted for each column, so
        // the first column sits exactly at posY and later columns move by sinBase minus their own
        // sine.
        float sinBase = (float) (Math.sin(baseAngle) * radius);
        float xPos = posXFloat;
        float topY = (posY / 16384.0f) + sinBase;
        float bottomY = ((posY + spriteHeight) / 16384.0f) + sinBase;
        // Always zero, so the topY and v0 updates inside the loop leave them unchanged; only the
        // sine term moves the columns vertically.
        float centerX = 0.0f;
        float u = u0;

        // Column k writes its top vertex at floats 4k, 4k+1 and its bottom vertex at 4k+2, 4k+3,
        // so the columns form one strip of 38 vertices; the phase advances by angleStep per
        // column.
        for (int strip = 0; strip < stripCount; strip++) {
            float sinOffset = (float) (Math.sin(baseAngle) * radius);
            texCoordBuffer.put(strip * 4, u);
            texCoordBuffer.put(strip * 4 + 1, v0);
            texCoordBuffer.put((strip * 2 + 1) * 2, u);
            texCoordBuffer.put((strip * 2 + 1) * 2 + 1, v1);

            vertexBuffer.put(strip * 4, xPos);
            vertexBuffer.put(strip * 4 + 1, topY - sinOffset);
            vertexBuffer.put((strip * 2 + 1) * 2, xPos);
            vertexBuffer.put((strip * 2 + 1) * 2 + 1, bottomY - sinOffset);

            baseAngle += angleDelta;
            xPos += width;
            topY += centerX;
            u += uDelta;
            v0 += centerX;
        }

        // This path always uses linear filtering, whatever matrixDepth is.
        bindTexture(texture.tiles[0].uploadTexture());
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

        if (clampWrap) {
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
        } else {
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);
        }

        // 38 vertices are 19 columns times two.
        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 38);
    }

    public final void drawSpriteRegion(TiledBitmapTexture texture, int x1, int y1, int x2,
                                       int y2, int x3, int y3, int x4, int y4, int srcX, int srcY,
                                       int srcW, int srcH, int color) {
        if (!texture.loaded) {
            return;
        }

        // The fixed-point y of all four corners is shifted by boardOffset converted to 18.14.
        int offsetY = RENRIRIO_Android_Main.game.boardOffset << 14;
        y1 += offsetY;
        y2 += offsetY;
        y3 += offsetY;
        y4 += offsetY;

        if (texture.tileCount != 1) {
            return;
        }

        boolean needsColor = (color != 16777215) || (alpha != 255);

        if (textureEnabled != 0) {
            textureEnabled = 0;
            gl.glEnable(GL10.GL_BLEND);
        }

        if (premultiplied) {
            if (blendSrc != GL10.GL_SRC_ALPHA || blendDst != GL10.GL_ONE) {
                gl.glBlendFunc(blendSrc = GL10.GL_SRC_ALPHA, blendDst = GL10.GL_ONE);
            }
        } else if (blendSrc != GL10.GL_ONE || blendDst != GL10.GL_ONE_MINUS_SRC_ALPHA) {
            gl.glBlendFunc(blendSrc = GL10.GL_ONE, blendDst = GL10.GL_ONE_MINUS_SRC_ALPHA);
        }

        if (textureEnabledFlag != 0) {
            textureEnabledFlag = 0;
            gl.glEnable(GL10.GL_TEXTURE_2D);
        }

        if (needsColor) {
            if (texEnvMode != GL10.GL_MODULATE) {
                texEnvMode = GL10.GL_MODULATE;
                gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);
            }

            float alpha = SpriteRenderer.this.alpha / 255.0f;
            float a = alpha / 255.0f;
            gl.glColor4f(((color >> 16) & 0xff) * a, ((color >> 8) & 0xff) * a, (color & 0xff) * a, alpha);
        } else if (texEnvMode != GL10.GL_REPLACE) {
            texEnvMode = GL10.GL_REPLACE;
            gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_REPLACE);
        }

        if (colorArrayEnabled != 0) {
            colorArrayEnabled = 0;
            gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
        }

        if (vertexArrayEnabled != 1) {
            vertexArrayEnabled = 1;
            gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        }

        if (texCoordEnabled != 1) {
            texCoordEnabled = 1;
            gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        }

        float inv16384 = 1.0f / 16384.0f;
        float px1 = x1 * inv16384;
        float px2 = x2 * inv16384;
        float px3 = x3 * inv16384;
        float px4 = x4 * inv16384;
        float py1 = y1 * inv16384;
        float py2 = y2 * inv16384;
        float py3 = y3 * inv16384;
        float py4 = y4 * inv16384;

        // Clamping needs the whole source rectangle inside the texture; a negative origin or an
        // overflowing edge switches to REPEAT.
        boolean clampWrap = (srcX >= 0)
                && (srcY >= 0)
                && (srcX + srcW <= (texture.width << 14))
                && (srcY + srcH <= (texture.height << 14));

        TextureUploader tile = texture.tiles[0];
        // Tile offsets and sizes are in pixels, so they are scaled by 16384 to compare with the
        // fixed-point source; the draw is skipped when the source lies wholly left of or above the
        // tile, or wholly right of or below it.
        if (tile.offsetX * 16384 >= srcX + srcW) {
            return;
        }

        if (tile.offsetY * 16384 >= srcY + srcH) {
            return;
        }

        if ((tile.offsetX + tile.pitch) * 16384 < srcX) {
            return;
        }

        if ((tile.offsetY + tile.depth) * 16384 < srcY) {
            return;
        }

        float texWidth = tile.widthF * 16384.0f;
        float texHeight = tile.heightF * 16384.0f;
        float u0 = srcX / texWidth;
        float v0 = srcY / texHeight;
        float u1 = srcW / texWidth + u0;
        float v1 = srcH / texHeight + v0;

        // The strip order is bottom-left, bottom-right, top-left, top-right of the source
        // rectangle.
        texCoordBuffer.put(0, u0);
        texCoordBuffer.put(1, v1);
        texCoordBuffer.put(2, u1);
        texCoordBuffer.put(3, v1);
        texCoordBuffer.put(4, u0);
        texCoordBuffer.put(5, v0);
        texCoordBuffer.put(6, u1);
        texCoordBuffer.put(7, v0);

        // Corners 3 and 4 take the bottom source edge and corners 1 and 2 the top edge, in the
        // same strip order as the texcoords above.
        vertexBuffer.put(0, px3);
        vertexBuffer.put(1, py3);
        vertexBuffer.put(2, px4);
        vertexBuffer.put(3, py4);
        vertexBuffer.put(4, px1);
        vertexBuffer.put(5, py1);
        vertexBuffer.put(6, px2);
        vertexBuffer.put(7, py2);

        bindTexture(texture.tiles[0].uploadTexture());
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);

        if (clampWrap) {
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
        } else {
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);
        }

        // Unit 1 reuses the texcoord pointer that resetGlState set for it; unit 0 is made active
        // again before drawing so the texture cache still refers to unit 0.
        if (secondaryTexture != null && secondaryTexture.loaded) {
            gl.glActiveTexture(GL10.GL_TEXTURE1);
            gl.glClientActiveTexture(GL10.GL_TEXTURE1);
            gl.glEnable(GL10.GL_TEXTURE_2D);
            gl.glBindTexture(GL10.GL_TEXTURE_2D, secondaryTexture.tiles[0].uploadTexture());
            gl.glActiveTexture(GL10.GL_TEXTURE0);
            gl.glClientActiveTexture(GL10.GL_TEXTURE0);
        }

        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);

        // Unit 1 texturing is turned off again, so later draws sample only unit 0.
        if (secondaryTexture != null && secondaryTexture.loaded) {
            gl.glActiveTexture(GL10.GL_TEXTURE1);
            gl.glClientActiveTexture(GL10.GL_TEXTURE1);
            gl.glDisable(GL10.GL_TEXTURE_2D);
            gl.glActiveTexture(GL10.GL_TEXTURE0);
            gl.glClientActiveTexture(GL10.GL_TEXTURE0);
        }
    }

    public final void drawSpriteTiles(TiledBitmapTexture texture, int srcX, int srcY, int srcW, int srcH,
                                      int destX, int destY, int color) {
        if (!texture.loaded) {
            return;
        }

        // Coordinates here are whole pixels, so boardOffset is added without the fixed-point
        // shift.
        int offsetY = RENRIRIO_Android_Main.game.boardOffset;
        srcY += offsetY;
        destY += offsetY;

        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);

        boolean hasUvStateSet = false;

        // Each tile covers the screen rectangle [destX+offsetX, +pitch) by [destY+offsetY,
        // +depth), which is intersected with the clip rectangle (srcX, srcY, srcW, srcH). For
        // example, srcX=0, srcW=100 and a tile at x 64 with pitch 64 give clippedX=64 and
        // clippedWidth=36.
        for (int tileIndex = 0; tileIndex < texture.tileCount; tileIndex++) {
            TextureUploader tile = texture.tiles[tileIndex];

            int tileDestX = destX + tile.offsetX;
            int tileDestY = tile.offsetY + destY;

            // Clip the requested rectangle against this tile's bounds
            int clippedX;
            int clippedWidth;
            if (tileDestX > srcX) {
                int clipOffsetX = tileDestX - srcX;
                clippedX = srcX + clipOffsetX;
                clippedWidth = srcW - clipOffsetX;
            } else {
                clippedWidth = srcW;
                clippedX = srcX;
            }

            int clippedHeight;
            int clippedY;
            if (tileDestY > srcY) {
                int clipOffsetY = tileDestY - srcY;
                clippedHeight = srcH - clipOffsetY;
                clippedY = srcY + clipOffsetY;
            } else {
                clippedHeight = srcH;
                clippedY = srcY;
            }

            if (clippedX + clippedWidth > tileDestX + tile.pitch) {
                clippedWidth -= clippedX + clippedWidth - tileDestX - tile.pitch;
            }

            if (clippedY + clippedHeight > tileDestY + tile.depth) {
                clippedHeight -= clippedY + clippedHeight - tileDestY - tile.depth;
            }

            // Tiles fully outside the clip rectangle are skipped without binding anything.
            if (clippedWidth <= 0 || clippedHeight <= 0) {
                continue;
            }

            // Dividing by the allocated tile size turns pixel offsets inside the tile into texture
            // fractions.
            float uSize = 1.0f / tile.widthF;
            float vSize = 1.0f / tile.heightF;
            float u0 = (clippedX - tileDestX) * uSize;
            float v0 = (clippedY - tileDestY) * vSize;
            float u1 = u0 + (clippedWidth * uSize);
            float v1 = v0 + (clippedHeight * vSize);

            texCoordBuffer.put(0, u0);
            texCoordBuffer.put(1, v1);
            texCoordBuffer.put(2, u1);
            texCoordBuffer.put(3, v1);
            texCoordBuffer.put(4, u0);
            texCoordBuffer.put(5, v0);
            texCoordBuffer.put(6, u1);
            texCoordBuffer.put(7, v0);

            vertexBuffer.put(0, clippedX);
            vertexBuffer.put(1, (float) clippedY + clippedHeight);
            vertexBuffer.put(2, (float) clippedX + clippedWidth);
            vertexBuffer.put(3, (float) clippedY + clippedHeight);
            vertexBuffer.put(4, clippedX);
            vertexBuffer.put(5, clippedY);
            vertexBuffer.put(6, (float) clippedX + clippedWidth);
            vertexBuffer.put(7, clippedY);

            bindTexture(tile.uploadTexture());
            // At depth 0 nearest filtering maps texels one to one onto integer vertex positions;
            // inside a pushed transform linear filtering is used.
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, matrixDepth != 0 ? GL10.GL_LINEAR : GL10.GL_NEAREST);
            gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, matrixDepth != 0 ? GL10.GL_LINEAR : GL10.GL_NEAREST);

            // Colour, blend and client state are set up once per call, on the first tile that
            // survives clipping; if every tile is clipped away, no such state changes.
            if (!hasUvStateSet) {
                hasUvStateSet = true;

                boolean needsColor = (color != 16777215) || (alpha != 255);

                if (colorArrayEnabled != 0) {
                    colorArrayEnabled = 0;
                    gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
                }

                if (textureEnabled != 0) {
                    textureEnabled = 0;
                    gl.glEnable(GL10.GL_BLEND);
                }

                if (premultiplied) {
                    if (blendSrc != GL10.GL_SRC_ALPHA || blendDst != GL10.GL_ONE) {
                        gl.glBlendFunc(blendSrc = GL10.GL_SRC_ALPHA, blendDst = GL10.GL_ONE);
                    }
                } else if (blendSrc != GL10.GL_ONE || blendDst != GL10.GL_ONE_MINUS_SRC_ALPHA) {
                    gl.glBlendFunc(blendSrc = GL10.GL_ONE, blendDst = GL10.GL_ONE_MINUS_SRC_ALPHA);
                }

                if (textureEnabledFlag != 0) {
                    textureEnabledFlag = 0;
                    gl.glEnable(GL10.GL_TEXTURE_2D);
                }

                if (needsColor) {
                    if (texEnvMode != GL10.GL_MODULATE) {
                        texEnvMode = GL10.GL_MODULATE;
                        gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);
                    }

                    float alpha = SpriteRenderer.this.alpha / 255.0f;
                    float a = alpha / 255.0f;
                    gl.glColor4f(((color >> 16) & 0xff) * a, ((color >> 8) & 0xff) * a, (color & 0xff) * a, alpha);
                } else if (texEnvMode != GL10.GL_REPLACE) {
                    texEnvMode = GL10.GL_REPLACE;
                    gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_REPLACE);
                }

                if (vertexArrayEnabled != 1) {
                    vertexArrayEnabled = 1;
                    gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
                }

                if (texCoordEnabled != 1) {
                    texCoordEnabled = 1;
                    gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
                }
            }

            gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
        }
    }

    public final void resetGlState() {
        // -1 matches no real cached value, so every cached check in the draw methods issues its GL
        // call again on the next draw.
        currentTexture = -1;
        textureEnabled = -1;
        textureEnabledFlag = -1;
        texCoordEnabled = -1;
        vertexArrayEnabled = -1;
        colorArrayEnabled = -1;
        blendSrc = -1;
        blendDst = -1;
        matrixMode = -1;
        unusedState = -1;
        texEnvMode = -1;

        // In GL ES 1.x only the texcoord pointer is per texture unit, so it is set again below
        // with unit 1 client-active; the vertex and colour pointers are shared.
        gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordBuffer);
        gl.glColorPointer(4, GL10.GL_FLOAT, 0, colorBuffer);

        gl.glActiveTexture(GL10.GL_TEXTURE1);
        gl.glClientActiveTexture(GL10.GL_TEXTURE1);

        gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoordBuffer);
        gl.glColorPointer(4, GL10.GL_FLOAT, 0, colorBuffer);

        // The texcoord array is enabled here for unit 1; unit 0's texcoord array is enabled by the
        // first draw, because texCoordEnabled is -1.
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

        gl.glActiveTexture(GL10.GL_TEXTURE0);
        gl.glClientActiveTexture(GL10.GL_TEXTURE0);
    }

    /**
     * Skips glBindTexture when the name is already bound; freeTexture and resetGlState set
     * currentTexture to -1 to force a rebind.
     */
    public final void bindTexture(int textureId) {
        if (currentTexture != textureId) {
            gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
            currentTexture = textureId;
        }
    }

    // Records the rectangle in the game's rect table after optional transform and scissor clipping
    public final boolean queueRect(int x, int y, int w, int h, int flags, int clipFlags) {
        // Flag 256 maps through the CPU matrix copy; boardOffset is added before scaling and
        // removed afterwards. With scale 2 and translation 10, x=5 and w=3 become x=20 and w=6.
        if ((clipFlags & 256) != 0) {
            int offsetY = RENRIRIO_Android_Main.game.boardOffset;
            float scaleX = matrixScaleX[matrixDepth];
            w = (int) (w * scaleX);
            float scaleY = matrixScaleY[matrixDepth];
            h = (int) (h * scaleY);
            x = (int) (scaleX * x + matrixTransX[matrixDepth]);
            y = (int) (scaleY * (y + offsetY) + matrixTransY[matrixDepth]) - offsetY;
        }

        // Flag 512 clips to the active scissor; scissorY includes boardOffset, so it is removed to
        // match this method's coordinates.
        if (scissorEnabled && (clipFlags & 512) != 0) {
            int clipX = scissorX;
            int clipY = scissorY - RENRIRIO_Android_Main.game.boardOffset;

            if (x < clipX) {
                w -= clipX - x;
                x += clipX - x;
            }

            if (y < clipY) {
                h -= clipY - y;
                y += clipY - y;
            }

            if (x + w > clipX + scissorWidth) {
                w -= x + w - clipX - scissorWidth;
            }

            if (y + h > clipY + scissorHeight) {
                h -= y + h - clipY - scissorHeight;
            }
        }

        // A rectangle that is fully clipped away is not recorded.
        if (w <= 0 || h <= 0) {
            return false;
        }

        // The rectangle is appended at zoneCount, and its y is stored with boardOffset added back.
        GameState g = RENRIRIO_Android_Main.game;
        int index = g.zoneCount;
        g.zoneX[index] = x;
        g.zoneY[index] = y + g.boardOffset;
        g.zoneW[index] = w;
        g.zoneH[index] = h;
        g.zoneIds[index] = flags;
        g.zoneFlags[index] = clipFlags;
        g.zoneCount = index + 1;

        GameState g2 = RENRIRIO_Android_Main.game;
        // True only with hasPendingRedraw set and the point (touchX, touchY + pressBoardOffset)
        // inside the half-open stored rectangle.
        return g2.hasPendingRedraw
                && g2.touchX >= x
                && g2.touchY + g2.pressBoardOffset >= y + g2.boardOffset
                && g2.touchX < x + w
                && g2.touchY + g2.pressBoardOffset < y + g2.boardOffset + h;
    }

    /**
     * Must pair with an earlier pushMatrix; popping at depth 0 would leave matrixDepth at -1 and
     * the next array access would throw.
     */
    public final void popMatrix() {
        if (matrixMode != GL10.GL_MODELVIEW) {
            matrixMode = GL10.GL_MODELVIEW;
            gl.glMatrixMode(GL10.GL_MODELVIEW);
        }

        gl.glPopMatrix();
        matrixDepth--;
    }

    /** Hands the GL commands issued so far to the GPU; the drawing state is left as it is. */
    public final void flush() {
        gl.glFlush();
    }

    /**
     * GL applies its matrix ops to the current mode, so modelview is selected first; the mirror
     * arrays must be longer than the deepest nesting.
     */
    public final void pushMatrix() {
        if (matrixMode != GL10.GL_MODELVIEW) {
            matrixMode = GL10.GL_MODELVIEW;
            gl.glMatrixMode(GL10.GL_MODELVIEW);
        }

        gl.glPushMatrix();
        matrixScaleX[matrixDepth + 1] = matrixScaleX[matrixDepth];
        matrixScaleY[matrixDepth + 1] = matrixScaleY[matrixDepth];
        matrixTransX[matrixDepth + 1] = matrixTransX[matrixDepth];
        matrixTransY[matrixDepth + 1] = matrixTransY[matrixDepth];
        matrixDepth++;
    }

    /**
     * Pushes a matrix, so the caller must popMatrix afterwards. Translating to the pivot, rotating
     * and scaling, then translating back scales and rotates about (transX, transY). A rotation of
     * 16384 is 360 degrees.
     */
    public final void applyTransform(int scaleX, int scaleY, int transX, int transY, int rotation) {
        pushMatrix();
        transY += RENRIRIO_Android_Main.game.boardOffset << 14;

        float cx = transX / 16384.0f;
        float cy = transY / 16384.0f;
        float sx = scaleX / 16384.0f;
        float sy = scaleY / 16384.0f;
        float angle = (360.0f * rotation) / 16384.0f;

        gl.glTranslatef(cx, cy, 0.0f);
        gl.glRotatef(angle, 0.0f, 0.0f, 1.0f);
        gl.glScalef(sx, sy, 1.0f);
        gl.glTranslatef(-cx, -cy, 0.0f);

        // The pivot is folded into the copy. With scale 1, translation 0, pivot 100 and factor 2,
        // trans becomes 100, the scale 2, and trans -100, so point 100 still maps to 100. Rotation
        // is not recorded.
        matrixTransX[matrixDepth] += cx * matrixScaleX[matrixDepth];
        matrixTransY[matrixDepth] += cy * matrixScaleY[matrixDepth];
        matrixScaleX[matrixDepth] *= sx;
        matrixScaleY[matrixDepth] *= sy;
        matrixTransX[matrixDepth] -= cx * matrixScaleX[matrixDepth];
        matrixTransY[matrixDepth] -= cy * matrixScaleY[matrixDepth];
    }

    public final void rotate(int rotation) {
        if (matrixMode != GL10.GL_MODELVIEW) {
            matrixMode = GL10.GL_MODELVIEW;
            gl.glMatrixMode(GL10.GL_MODELVIEW);
        }

        // A rotation of 4096 is 90 degrees; the CPU matrix copy is not updated, so queueRect and
        // setScissor ignore this rotation.
        gl.glRotatef((360.0f * rotation) / 16384.0f, 0.0f, 0.0f, 1.0f);
    }

    public final void scale(int sx, int sy) {
        if (matrixMode != GL10.GL_MODELVIEW) {
            matrixMode = GL10.GL_MODELVIEW;
            gl.glMatrixMode(GL10.GL_MODELVIEW);
        }

        float a = sx / 16384.0f;
        float b = sy / 16384.0f;
        gl.glScalef(a, b, 1.0f);
        // GL post-multiplies the scale, so only the copy's scale changes; its translation stays
        // the same.
        matrixScaleX[matrixDepth] *= a;
        matrixScaleY[matrixDepth] *= b;
    }

    public final void translate(int tx, int ty) {
        if (matrixMode != GL10.GL_MODELVIEW) {
            matrixMode = GL10.GL_MODELVIEW;
            gl.glMatrixMode(GL10.GL_MODELVIEW);
        }

        float x = tx / 16384.0f;
        float y = ty / 16384.0f;
        gl.glTranslatef(x, y, 0.0f);
        // The translation is post-multiplied, so it is added after multiplying by the current
        // scale: p maps to S*(p+t)+T.
        matrixTransX[matrixDepth] += x * matrixScaleX[matrixDepth];
        matrixTransY[matrixDepth] += y * matrixScaleY[matrixDepth];
    }

    /**
     * Clearing scissorEnabled also stops queueRect's flag-512 clipping.
     */
    public final void disableScissor() {
        gl.glDisable(GL10.GL_SCISSOR_TEST);
        scissorEnabled = false;
    }

    public final void setScissor(int x, int y, int w, int h, int flags) {
        clipX = x;
        clipY = y;
        clipWidth = w;
        clipHeight = h;

        int worldX = x;
        int worldY = y;

        // Flag 1 maps the rectangle through the CPU matrix copy; unlike queueRect, boardOffset
        // stays in worldY.
        if ((flags & 1) != 0) {
            int offsetY = RENRIRIO_Android_Main.game.boardOffset;
            float scaleX = matrixScaleX[matrixDepth];
            w = (int) (w * scaleX);
            float scaleY = matrixScaleY[matrixDepth];
            h = (int) (h * scaleY);
            worldX = (int) (scaleX * worldX + matrixTransX[matrixDepth]);
            worldY = (int) (scaleY * (worldY + offsetY) + matrixTransY[matrixDepth]);
        } else {
            GameState g = RENRIRIO_Android_Main.game;
            // While animating2 is set, the origin is shifted and w and h are scaled by hoverIndex
            // as an 18.14 factor; w=100 with hoverIndex 8192 gives 50.
            if (g.animating2) {
                worldX += g.offsetX;
                worldY += g.dirtyCount;
                long cx = ((w << 14) * (long) g.hoverIndex) >> 14;
                w = (int) cx >> 14;
                long cy = ((h << 14) * (long) g.hoverIndex) >> 14;
                h = (int) cy >> 14;
            }
            worldY += RENRIRIO_Android_Main.game.boardOffset;
        }

        scissorEnabled = true;
        scissorX = worldX;
        scissorY = worldY;
        scissorWidth = w;
        scissorHeight = h;
        // GL's scissor origin is at the bottom left, so y is flipped: with viewHeight 800, worldY
        // 100 and h 50 it becomes 650.
        gl.glScissor(worldX,
                RENRIRIO_Android_Main.activeInstance.viewHeight - (worldY + h),
                w, h);
        gl.glEnable(GL10.GL_SCISSOR_TEST);
    }

    // Bitmask allocator over 1024 texture slots, 32 bits per word
    public final int allocateTexture() {
        // On first use, glGenTextures fills indices 1..1023 and leaves index 0 at 0. Every index
        // whose name is still 0 is marked used, so index 0 is never handed out.
        if (!textureSlotsReady) {
            textureSlotsReady = true;

            for (int i = 0; i < 1024; i++) {
                textureIds[i] = 0;
            }

            for (int i = 0; i < 32; i++) {
                textureSlotUsed[i] = 0;
                textureSlotRefs[i] = 0;
            }

            textureSlotCount = 1024;
            boundTexture = 0;

            gl.glGenTextures(1023, textureIds, 1);

            for (int tex = 0; tex < 1024; tex++) {
                if (textureIds[tex] == 0) {
                    int slot = tex / 32;
                    int bit = tex % 32;
                    textureSlotUsed[slot] |= 1 << bit;
                }
            }
        }

        // Words equal to -1 have all 32 bits set and are skipped; otherwise the lowest clear bit
        // is taken, so a word 0b0111 in word 0 returns index 3.
        for (int slot = 0; slot < 32; slot++) {
            if (textureSlotUsed[slot] == -1) {
                continue;
            }

            for (int bit = 0; bit < 32; bit++) {
                int mask = 1 << bit;
                if ((textureSlotUsed[slot] & mask) == 0) {
                    textureSlotUsed[slot] |= mask;
                    return slot * 32 + bit;
                }
            }
        }

        // All slots are taken; 0 is never a real allocation, so it signals failure.
        return 0;
    }

    /**
     * The argument is a slot index, as allocateTexture returns, not a GL name; the name stored at
     * that index is passed to glDeleteTextures.
     */
    public final void freeTexture(int textureId) {
        int slot = textureId / 32;
        int bit = textureId % 32;

        textureSlotUsed[slot] &= ~(1 << bit);
        gl.glDeleteTextures(1, textureIds, textureId);
        // The deleted name may be the one bound, so the cache is cleared to force the next bind.
        currentTexture = -1;
    }
}
