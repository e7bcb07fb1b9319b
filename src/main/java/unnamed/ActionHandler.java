/*
 * Implements a bitmap font whose glyph metrics and PNG glyph sheets are packed together in one
 * asset. load reads a bit-packed header into per-character metric arrays and records in
 * bitPosition where the sheets begin; loadGlyphBitmaps then decodes those sheets into
 * TiledBitmapTexture slots, optionally recoloring their palette first. getGlyphIndex maps a
 * character to a metric slot, either by direct range or by binary search, and measureText sums
 * advances from it. parseTag and parseInt interpret inline "{push ...}"/"{pop}" tags that set
 * colors and origins, which drawHighlight later turns into a clipped rectangle. findNearestColor
 * registers this object as game.textRenderer and dispose unregisters it, so load must come before
 * any measuring, decoding or disposing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.renririo.chinese.solitaire.RENRIRIO_Android_Application;
import com.renririo.chinese.solitaire.RENRIRIO_Android_Main;

public final class ActionHandler {
  /**
   * Whole font file, kept after load because loadGlyphBitmaps reads the PNG sheets from it and may
   * rewrite palette bytes in place.
   */
  public byte[] data;
  /**
   * Bit offset where the glyph sheets start; load byte-aligns it, so bitPosition >> 3 is the byte
   * offset of the first sheet.
   */
  public int bitPosition;

  public final void release() {
      try {
        if(data != null) {
          data = null;
        }

      }
      catch(Exception ex) {
          // Failures are only logged, never rethrown.
          RENRIRIO_Android_Application.logException(ex, "./RENRIRIO_GraphicalFont.cpp", 474, "", "");
        }

    }

  /**
   * Set from bit 1 of the version-3 flags; when true, palettes are left unchanged and shadowColor
   * is forced to white.
   */
  public boolean monochrome;
  /**
   * load sets this to 1; dispose releases glyphSlots * paletteSize texture slots.
   */
  public int paletteSize;
  /**
   * Written by findNearestColor; loadGlyphBitmaps runs only while it is 0 and then advances it to
   * 1.
   */
  public int currentIndex;
  public int[] paletteColors;
  public int[] paletteAlt;
  public boolean[] paletteUsed;
  public int lastColor;
  public int lineHeight;
  public int padding;
  public TiledBitmapTexture[] glyphs;
  public int glyphSlots;
  /**
   * This and the next five arrays hold metrics indexed by getGlyphIndex, each of length charRange;
   * absent characters keep advance 0.
   */
  public short[] glyphIds;
  public short[] glyphOffsetX;
  public short[] glyphOffsetY;
  public short[] glyphAdvances;
  public short[] glyphBearings;
  public short[] glyphHeights;
  /**
   * Characters firstChar..lastChar map directly; charTable lists extra characters in ascending
   * order, and their metrics start at sortedOffset.
   */
  public int firstChar;
  public int lastChar;
  public int charRange;
  public int sortedCount;
  public int sortedOffset;
  public char[] charTable;
  public int letterSpacing;
  /**
   * Widest advance among '0'..'9', used by measureText so that digits take a fixed width when
   * dirty4 is set.
   */
  public int digitWidth;
  public boolean overrideActive;
  public int originX;
  public int originY;
  public int textColor;
  public int shadowColor;
  /**
   * -1 when the current push tag gave no "hs=" value; otherwise the adjusted value that
   * drawHighlight passes to queueRect.
   */
  public int styleIndex;
  /**
   * Output slot of parseInt, read by the caller right after each call.
   */
  public int parsedValue;

  public static boolean isFormatChar(char c) {
    // Matches invisible Unicode controls: zero-width and directional marks, bidi embeddings and
    // isolates, word joiner, variation selectors and U+FEFF. measureText gives these no width.
    return c == 0x061C ||
            c >= 0x200B && c <= 0x200F ||
            c >= 0x202A && c <= 0x202E ||
            c == 0x2060 ||
            c >= 0x2066 && c <= 0x2069 ||
            c >= 0x0FE00 && c <= 0xFE0F ||
            c == 0xFEFF;
  }

  // Width of the text, skipping format characters and "{...}" tags
  public final int measureText(int start, int length, String str) {
    // Read once per call; when true, each ASCII digit is measured as digitWidth instead of its own
    // advance.
    boolean isDirty4 = RENRIRIO_Android_Main.game.dirty4;

    int count = 0;
    int totalWidth = 0;
    int charWidth;

    int index = start;
    while(index < start + length) {
      char ch = str.charAt(index);
      if (!isFormatChar(ch)) {
        // '{' starts a tag that is skipped up to '}' without adding width or count; the ++index
        // below then steps past the '}'. An unclosed tag simply stops at the end of the span.
        if(ch == 123) {
          while(index < start + length && str.charAt(index) != 125) {
            ++index;
          }
        } else {
          if(isDirty4 && (ch >= 48) && (ch <= 57)) {
            charWidth = digitWidth;
          } else {
            // getGlyphIndex never fails, because unknown characters fall back to the '?' slot.
            int glyphIndex = getGlyphIndex(ch);
            charWidth = glyphAdvances[glyphIndex];
          }

          totalWidth += charWidth;
          ++count;
        }
      }

      ++index;
    }

    // Spacing is added only between counted glyphs. Advances 5, 6, 5 with letterSpacing 1 give 16
    // + 2 = 18; one glyph gets no spacing and none gives 0.
    return count > 1 ? totalWidth + (count - 1) * letterSpacing : totalWidth;
  }

  /**
   * Direct-range characters map by subtraction: with firstChar 32, 'A' (65) gives 33. Other
   * characters are found by binary search in charTable, which must be sorted, and shifted by
   * sortedOffset because their metrics follow the direct range.
   */
  public final int getGlyphIndex(char ch) {
    if(ch >= firstChar && ch <= lastChar) {
        return ch - firstChar;
    } else {
      for(int i = 0, high = sortedCount - 1; i <= high;) {
        int index = LayoutUtil.midpoint(high, i, 2, i);
        char tableCh = charTable[index];
        if(tableCh == ch) {
          return index + sortedOffset;
        }

        if(tableCh < ch) {
          i = index + 1;
        } else {
          high = index - 1;
        }
      }

      // 0x3F is '?'; this is its slot when '?' lies within firstChar..lastChar.
      return 0x3F - firstChar;
    }
  }

  /**
   * Picks, among palette entries marked used, the one closest to the requested pair using
   * per-channel absolute differences. Ties keep the earlier index, and if no entry is used the
   * result is 0.
   */
  public final void findNearestColor(int altColor, int color) {
    lastColor = color;
    RENRIRIO_Android_Main.game.textRenderer = this;

    // Extract color components
    int targetR = (color >> 16) & 0xFF;
    int targetG = (color >> 8) & 0xFF;
    int targetB = color & 0xFF;
    int targetAltR = (altColor >> 16) & 0xFF;
    int targetAltG = (altColor >> 8) & 0xFF;
    int targetAltB = altColor & 0xFF;

    int bestIndex = 0;
    // Larger than any reachable score, which is at most 2 * 765 + 765.
    int minDistance = 999999999;

    for(int i = 0; i < paletteSize; ++i) {
      if(paletteUsed[i] ) {
        int currentColor = paletteColors[i];
        int dr = (currentColor >> 16 & 0xFF) - targetR;
        if(dr < 0) {
          dr = -dr;
        }

        int dg = (currentColor >> 8 & 0xFF) - targetG;
        if(dg < 0) {
          dg = -dg;
        }

        int db = (currentColor & 0xFF) - targetB;
        if(db < 0) {
          db = -db;
        }

        int distance = dr + dg + db;
        int currentAlt = paletteAlt[i];
        int dar = (currentAlt >> 16 & 0xFF) - targetAltR;
        if(dar < 0) {
          dar = -dar;
        }

        int dag = (currentAlt >> 8 & 0xFF) - targetAltG;
        if(dag < 0) {
          dag = -dag;
        }

        int dab = (currentAlt & 0xFF) - targetAltB;
        if(dab < 0) {
          dab = -dab;
        }

        int altDistance = dar + dag + dab;
        // The main color counts twice: a main difference of 10 and an alt difference of 4 score 10
        // + 10 + 4 = 24.
        distance += distance + altDistance;
        if(distance < minDistance) {
          minDistance = distance;
          bestIndex = i;
        }
      }
    }

    currentIndex = bestIndex;
  }

  // Draws the highlight area opened by a "{push ...}" tag, clipped to the active scissor
  public final void drawHighlight(int x, int y, boolean keepOverride) {
    if(this.styleIndex != -1) {
      int left = this.originX;
      int top = this.originY;
      int width = x - left;
      int height = y + this.lineHeight - top;
      GameState game = RENRIRIO_Android_Main.game;
      SpriteRenderer renderer = game.renderer;
      if(renderer.scissorEnabled) {
        int depth = renderer.matrixDepth;
        // Maps the screen-space scissor into the current matrix space. With clipX 100, translation
        // 20 and scale 2, clipLeft is 40; the top edge is also shifted by boardOffset.
        int clipLeft = (int)((renderer.clipX - renderer.matrixTransX[depth])
                / renderer.matrixScaleX[depth]);
        int clipTop = (int)((renderer.clipY - renderer.matrixTransY[depth])
                / renderer.matrixScaleY[depth]) + game.boardOffset;
        int clipWidth = (int)(renderer.clipWidth / renderer.matrixScaleX[depth]);
        int clipHeight = (int)(renderer.clipHeight / renderer.matrixScaleY[depth]);
        // Each edge is trimmed independently, so a rectangle lying fully outside ends up with
        // width or height of zero or less.
        if(left < clipLeft) {
          int shift = clipLeft - left;
          left += shift;
          width -= shift;
        }

        if(top < clipTop) {
          int shift = clipTop - top;
          top += shift;
          height -= shift;
        }

        int right = left + width;
        if(right > clipLeft + clipWidth) {
          width -= right - clipLeft - clipWidth;
        }

        int bottom = top + height;
        if(bottom > clipTop + clipHeight) {
          height -= bottom - clipTop - clipHeight;
        }
      }

      // Nothing is queued for an empty or fully clipped area.
      if(width > 0 && height > 0) {
        game.renderer.queueRect(left, top, width, height, this.styleIndex, 280);
      }
    }

    // Passing false ends the push state that parseTag opened.
    if(!keepOverride) {
      this.overrideActive = false;
    }

  }

  // Handles a "{push ...}" or "{pop}" tag starting at tagStart and returns the index after it
  public final int parseTag(String text, int tagStart, int mouseWorldX, int mouseWorldY, boolean isSelected) {
    // text[tagStart] is '{'; the checks below accept only "push " and "pop}". Any other tag
    // returns tagStart + 2.
    int index = tagStart + 1;
    boolean isClosingTag = false;
    boolean isOpeningTag = false;
    if(text.charAt(index) == 112 && text.charAt(tagStart + 2) == 117 && text.charAt(tagStart + 3) == 115 && text.charAt(tagStart + 4) == 104 && text.charAt(tagStart + 5) == 32) {
      index = tagStart + 5;
      isOpeningTag = true;
    } else if(text.charAt(index) == 112 && text.charAt(tagStart + 2) == 111 && text.charAt(tagStart + 3) == 112 && text.charAt(tagStart + 4) == 125) {
      isClosingTag = true;
      // For "{pop}", index lands on the '}', so the return value is just past it.
      index = tagStart + 4;
    }

    if(isClosingTag) {
      // While isSelected, a pop neither draws nor clears overrideActive.
      if(!isSelected) {
        this.drawHighlight(mouseWorldX, mouseWorldY, false);
      }
    } else if(isOpeningTag) {
      this.styleIndex = -1;
      char ch = 123;
      int menuValue = -1;
      int selectedColor = 0;
      int color = 0;

      // Scans attributes until '}'. Each test looks at the character after index, and any
      // unmatched character, including ';', advances by one.
      while(ch != 125) {
        int next = index + 1;
        ch = text.charAt(next);
        if(ch != 59) {
          // "c=R,G,B" sets the plain color and "cf=R,G,B" the selected color; any letter other
          // than 'f' after 'c' also sets the plain color. In both forms colorStart lands on '=',
          // because parseInt reads from the character after it.
          if(ch == 99) {
            index += 2;
            char mode = text.charAt(index);
            boolean isPlainColor;
            if(mode != 61) {
              next = index;
              isPlainColor = mode != 102;
            } else {
              isPlainColor = true;
            }

            int colorStart = next + 1;
            text.charAt(colorStart);
            int parsedRed = this.parseInt(colorStart, text);
            int red = this.parsedValue;
            text.charAt(parsedRed);
            int parsedGreen = this.parseInt(parsedRed, text);
            int green = this.parsedValue;
            text.charAt(parsedGreen);
            // After blue, index sits on the terminator; continue skips index = next, so a
            // following '}' ends the loop.
            index = this.parseInt(parsedGreen, text);
            int blue = this.parsedValue;
            ch = text.charAt(index);
            if(isPlainColor) {
              color = (red << 16) + (green << 8) + blue;
            } else {
              selectedColor = (red << 16) + (green << 8) + blue;
            }
            continue;
          }

          // "menu=" stores a number that is written to game.cellStates when "hs=" is also present.
          if(ch == 109 && text.charAt(index + 2) == 101 && text.charAt(index + 3) == 110 && text.charAt(index + 4) == 117 && text.charAt(index + 5) == 61) {
            index = this.parseInt(index + 5, text);
            menuValue = this.parsedValue;
            ch = text.charAt(index);
            continue;
          }

          // "hs=" gives the style index, which is also the cellStates slot.
          if(ch == 104 && text.charAt(index + 2) == 115 && text.charAt(index + 3) == 61) {
            index = this.parseInt(index + 3, text);
            this.styleIndex = this.parsedValue;
            ch = text.charAt(index);
            continue;
          }
        }

        index = next;
      }

      // The pen position at the tag becomes the origin that drawHighlight later uses.
      this.overrideActive = true;
      this.originX = mouseWorldX;
      this.originY = mouseWorldY;
      if(this.styleIndex != -1) {
        GameState game = RENRIRIO_Android_Main.game;
        game.cellStates[this.styleIndex] = menuValue;
        // For example, hs=9003 with cellCount 4 leaves styleIndex 4, which keeps the "cf" color;
        // any other result falls back to the plain color.
        this.styleIndex -= 8999;
        if(this.styleIndex != game.cellCount) {
          selectedColor = color;
        }
      } else {
        selectedColor = color;
      }

      // 16777215 is 0xFFFFFF, so monochrome fonts get a white shadow.
      this.shadowColor = this.monochrome ? 16777215 : selectedColor;
      this.textColor = selectedColor;
    }

    // Both tag forms leave index on the closing '}', so the result is the first character after
    // the tag.
    return index + 1;
  }

  // Reads an optionally negative number after index into parsedValue; returns the index of the first non-digit
  public final int parseInt(int index, String s) {
    // Starts one character before the number, for example on '=' or ','. For "x=-12," starting at
    // index 1 it reads -12 and returns 5. A '-' counts only as the first character, no digits
    // yield 0, and a non-digit must follow before the string ends.
    this.parsedValue = 0;
    boolean isFirstChar = true;
    int sign = 1;

    while(true) {
      ++index;
      int ch = s.charAt(index);
      if(ch == 45 && isFirstChar) {
        sign = -1;
      } else {
        if (ch < 48 || ch > 57) {
          this.parsedValue *= sign;
          return index;
        }
        this.parsedValue = this.parsedValue * 10 + ch - 48;
      }

      isFirstChar = false;
    }
  }

  /**
   * Resets per-font state, then takes the bytes out of the ByteBlock so that only this object
   * holds them.
   */
  public final void load(String filename) {
    byte[] fileData = null;
    boolean isV2 = false;
    int readBytes = 0;
    currentIndex = 0;
    sortedCount = 0;
    sortedOffset = 0;
    charTable = null;
    // 0x7F means automatic spacing, later replaced by (lineHeight + 12) / 12; for example,
    // lineHeight 24 gives 3.
    letterSpacing = 0x7F;
    monochrome = false;
    paletteSize = 1;
    ByteBlock file = AssetLoader.read(filename, false);
    fileData = file.data;
    file.data = null;
    file.length = 0;
    data = fileData;
    BitReader reader = new BitReader();
    reader.data = fileData;
    reader.bitOffset = 0;
    reader.bytePos = 0;
    int version = reader.readBits(8);
    // Version 3 stores a header length, flags (bit 0 for a sorted table, bit 1 for monochrome) and
    // signed spacing. The loop skips the remaining header bytes, starting at 2 because the flags
    // and spacing bytes are already read.
    if(version == 3) {
      readBytes = reader.readBits(8);
      byte flags = (byte)reader.readBits(8);
      isV2 = (flags & 1) != 0;
      monochrome = (flags & 2) != 0;
      letterSpacing = (byte)reader.readBits(8);
      for(int i = 2; i < readBytes; ++i) {
          reader.readBits(8);
      }
    } else if(version == 2) {
      // Version 2 always has a sorted table; other versions carry none of these fields, though
      // their first byte is still consumed.
      isV2 = true;
    }

    lineHeight = reader.readBits(8);
    int ascent = reader.readBits(8);
    int descent = reader.readBits(8);
    glyphSlots = reader.readBits(8);
    int bitsX = reader.readBits(4);
    int bitsY = reader.readBits(4);
    int bitsAdvance = reader.readBits(4);
    int bitsOffset = reader.readBits(4);
    int bitsBearing = reader.readBits(4);
    if(letterSpacing == 127) {
      letterSpacing = (lineHeight + 12) / 12;
    }

    int maxIndex = glyphSlots;

    int indexBits;
    // Finds the smallest width whose range covers glyphSlots, at least 1: 5 slots need 3 bits.
    for(indexBits = 1; 1 << indexBits < maxIndex; ++indexBits) {
      ;
    }

    firstChar = reader.readBits(8);
    lastChar = reader.readBits(8);
    charRange = lastChar - firstChar + 1;
    if(isV2) {
      // A 10-bit count, a 5-bit width per character and the characters themselves; their metrics
      // follow the direct range.
      sortedCount = reader.readBits(10);
      int sortedBits = reader.readBits(5);
      charTable = new char[sortedCount];

      for(int i = 0; i < sortedCount; ++i) {
        charTable[i] = (char)reader.readBits(sortedBits);
      }

      sortedOffset = charRange;
      charRange += sortedCount;
    }

    glyphIds = new short[charRange];
    glyphOffsetX = new short[charRange];
    glyphOffsetY = new short[charRange];
    glyphAdvances = new short[charRange];
    glyphBearings = new short[charRange];
    glyphHeights = new short[charRange];
    this.paletteColors = new int[1];
    this.paletteAlt = new int[1];
    this.paletteUsed = new boolean[1];
    this.paletteColors[0] = 0;
    this.paletteAlt[0] = 0;
    this.paletteUsed[0] = false;
    glyphs = new TiledBitmapTexture[glyphSlots];

    int i;
    for(i = 0; i < charRange; ++i) {
      // Presence bit: missing characters read no fields and keep zero metrics.
      if(reader.readBits(1) != 0) {
        glyphIds[i] = (short)reader.readBits(indexBits);
        glyphOffsetX[i] = (short)reader.readBits(bitsX);
        glyphOffsetY[i] = (short)reader.readBits(bitsY);
        glyphAdvances[i] = (short)reader.readBits(bitsAdvance);
        glyphBearings[i] = (short)reader.readBits(bitsOffset);
        glyphHeights[i] = (short)reader.readBits(bitsBearing);
      } else {
        glyphAdvances[i] = 0;
      }
    }

    // Balances short descents: with ascent 20 and descent 10, padding becomes 5, lineHeight grows
    // by 5 and descent becomes 15. padding is written only here, so otherwise it keeps its earlier
    // value.
    if(descent < ascent * 3 / 4) {
      padding = ascent * 3 / 4 - descent;
      lineHeight += padding;
      descent = ascent * 3 / 4;
    }

    if(ascent < descent * 3 / 4) {
      lineHeight += descent * 3 / 4 - ascent;
    }

    // The glyph sheets start on a byte boundary.
    if(reader.bitOffset != 0) {
      ++reader.bytePos;
      reader.bitOffset = 0;
    }

    this.bitPosition = (reader.bytePos << 3) + reader.bitOffset;
    this.digitWidth = 0;

    // Depends on getGlyphIndex, so the metric arrays must be filled first.
    for(char ch = 48; ch <= 57; ++ch) {
      i = getGlyphIndex(ch);
      short advance = this.glyphAdvances[i];
      if(advance > this.digitWidth) {
        this.digitWidth = advance;
      }
    }

    this.overrideActive = false;
  }

  /**
   * Unregisters this object if it is the active renderer, drops all tables, releases every texture
   * and finally releases the raw data.
   */
  public final void dispose() {
    GameState game = RENRIRIO_Android_Main.game;
    if(game.textRenderer == this) {
      game.textRenderer = null;
    }

    this.paletteColors = null;
    this.paletteAlt = null;
    this.paletteUsed = null;
    this.charTable = null;
    this.glyphIds = null;
    this.glyphOffsetX = null;
    this.glyphOffsetY = null;
    this.glyphAdvances = null;
    this.glyphBearings = null;
    this.glyphHeights = null;
    if(this.glyphs != null) {
      for(int i = 0; i < this.glyphSlots * this.paletteSize; ++i) {
        if(this.glyphs[i] != null) {
          this.glyphs[i].release();
        }
      }
    }

    this.glyphs = null;
    this.release();
  }

  // Decodes the PNG glyph sheets stored after the header, recoloring their palette unless monochrome
  public final void loadGlyphBitmaps() {
    try {
      boolean useColoring = monochrome;
      int paletteIndex = currentIndex;
      // Proceeds only while currentIndex is 0 and below paletteSize; advancing currentIndex to 1
      // marks the sheets as loaded.
      if(paletteIndex != 0 || paletteIndex != 0 && useColoring || paletteIndex >= paletteSize) {
        return;
      }

      currentIndex = paletteIndex + 1;
      paletteUsed[paletteIndex] = true;
      // Entry 0 is always white with alt 0.
      paletteColors[paletteIndex] = 0xFFFFFF;
      paletteAlt[paletteIndex] = 0;
      // Byte cursor into data plus leftover bits; each sheet starts on a byte boundary.
      int itemIndex = bitPosition >> 3;
      int currentBit = bitPosition & 7;
      int slotBase = glyphSlots * paletteIndex;
      for(int idx = 0; idx < glyphSlots; idx++) {
        int glyphIndex = slotBase + idx;
        TiledBitmapTexture glyph = this.glyphs[glyphIndex];
        if(glyph != null) {
          glyph.release();
        }
        if(currentBit != 0) {
          itemIndex++;
          currentBit = 0;
        }

        paletteAlt[paletteIndex] = 0;
        int match;
        // Entry 0 has no earlier entries, so this duplicate check never stops its loop.
        for(match = 0; match < paletteIndex; match++) {
          if(paletteColors[paletteIndex] == paletteColors[match]) {
            break;
          }
        }
        if(match != paletteIndex) {
          break;
        }

        byte[] pngData = data;
        int chunkType = itemIndex;
        int plteStart = 0;
        int trnsStart = 0;
        int plteLength = 0;
        while(true) {
          // The first step skips the PNG signature, later ones skip length, type, data and CRC
          if(chunkType == itemIndex) {
            chunkType += 16;
          } else {
            int nextChunkSize = ((pngData[chunkType - 8] & 0xFF) << 24)
                    + ((pngData[chunkType - 7] & 0xFF) << 16)
                    + ((pngData[chunkType - 6] & 0xFF) << 8);
            chunkType = LayoutUtil.advanceCursor(nextChunkSize, pngData[chunkType - 5] & 0xFF, 12, chunkType);
          }

          // IEND ends the sheet, so the walk stops here.
          if(  73 == pngData[chunkType - 4] &&
                  69 == pngData[chunkType - 3] &&
                  78 == pngData[chunkType - 2] &&
                  68 == pngData[chunkType - 1]) {
            // Recolors only if both PLTE and tRNS were seen: every RGB triple of the palette
            // becomes the entry's color.
            if(!monochrome && plteStart != 0 && trnsStart != 0) {
              for(int i = 0; i < plteLength; i += 3) {
                data[plteStart + i] = (byte)((paletteColors[paletteIndex] >> 16) & 0xFF);
                data[plteStart + i + 1] = (byte)((paletteColors[paletteIndex] >> 8) & 0xFF);
                data[plteStart + i + 2] = (byte)(paletteColors[paletteIndex] & 0xFF);
              }

              // Update CRC for chunk
              int chunkEnd = ((pngData[plteStart - 8] & 0xFF) << 24) +
                      ((pngData[plteStart - 7] & 0xFF) << 16) +
                      ((pngData[plteStart - 6] & 0xFF) << 8) +
                      (pngData[plteStart - 5] & 0xFF) + plteStart;
              GameState game = RENRIRIO_Android_Main.game;
              int chunkNameStart = plteStart - 4;
              // The four bytes after the palette data receive the big-endian result of game.crc32
              // over the chunk type and data, since PNG checks that value after the palette bytes
              // have changed.
              pngData[chunkEnd] = (byte)(game.crc32(chunkEnd, chunkNameStart, pngData) >> 24);
              pngData[chunkEnd + 1] = (byte)(RENRIRIO_Android_Main.game.crc32(chunkEnd, chunkNameStart, pngData) >> 16);
              pngData[chunkEnd + 2] = (byte)(RENRIRIO_Android_Main.game.crc32(chunkEnd, chunkNameStart, pngData) >> 8);
              pngData[chunkEnd + 3] = (byte)(RENRIRIO_Android_Main.game.crc32(chunkEnd, chunkNameStart, pngData));
            }
            break;
          }

          if(!monochrome) {
            if(80 == pngData[chunkType - 4] &&
                    76 == pngData[chunkType - 3] &&
                    84 == pngData[chunkType - 2] &&
                    69 == pngData[chunkType - 1]) {
              // Records the PLTE data length and data start for the recoloring at IEND.
              plteLength = ((pngData[chunkType - 8] & 0xFF) << 24)
                      + ((pngData[chunkType - 7] & 0xFF) << 16)
                      + ((pngData[chunkType - 6] & 0xFF) << 8)
                      + (pngData[chunkType - 5] & 0xFF);
              plteStart = chunkType;
            }

            if( 116 == pngData[chunkType - 4] &&
                    82 == pngData[chunkType - 3] &&
                    78 == pngData[chunkType - 2] &&
                    83 == pngData[chunkType - 1]) {
              byte lengthByte0 = pngData[chunkType - 8];
              byte lengthByte1 = pngData[chunkType - 7];
              byte lengthByte2 = pngData[chunkType - 6];
              byte lengthByte3 = pngData[chunkType - 5];
              trnsStart = chunkType;
            }
          }
        }

        // Slots are reused across loads; an old texture was released above.
        if(glyphs[glyphIndex] == null) {
          glyphs[glyphIndex] = new TiledBitmapTexture();
        }
        TiledBitmapTexture texture = glyphs[glyphIndex];
        // Spans from the PNG signature through the IEND CRC, since chunkType points just past the
        // IEND type.
        int chunkLength = chunkType - itemIndex + 4;
        Bitmap bitmap = BitmapFactory.decodeByteArray(pngData, itemIndex, chunkLength);
        // If decoding fails, the slot stays empty.
        if (bitmap != null) {
          texture.uploadBitmap(bitmap, false);
        }

        // Moves the cursor past this sheet, so the next sheet starts right after it.
        int bitCount = chunkLength * 8 + currentBit;
        itemIndex += bitCount >> 3;
        currentBit = bitCount & 7;
      }
    }
    catch(Exception ex) {
      // An exception stops the loading of all remaining sheets and is only logged.
      RENRIRIO_Android_Application.logException(ex, "./RENRIRIO_GraphicalFont.cpp", 461, "", "");
    }
  }

}
