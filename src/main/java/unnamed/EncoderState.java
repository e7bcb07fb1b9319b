package unnamed;

public final class EncoderState {

  /**
   * Empty output, mode 0, no open byte run, zero bits.
   */
  public static final EncoderState INITIAL = new EncoderState(EncodingSink.EMPTY, 0, 0, 0);

  /* all bits written to the stream before the last character */
  public final EncodingSink segments;

  /* current encoding mode */
  public final int mode;

  /* number of bytes in the current byte run */
  public final int count;

  /* estimated number of bits */
  public final int bitCost;

  public EncoderState(EncodingSink segments, int mode, int count, int bitCost) {
    this.segments = segments;
    this.mode = mode;
    this.count = count;
    this.bitCost = bitCost;
  }

  /**
   * Appends one byte to the current byte run, leaving modes 2 and 4 first.
   * The run is closed once it holds 2078 bytes.
   *
   * @param index the index of the byte relative to the message
   * @return the encoder state
   */
  public final EncoderState appendByte(int index) {
    EncodingSink sink = segments;
    int newMode = mode;
    int newBitCost = bitCost;

    // Modes 4 and 2 must first latch back to mode 0. A latch value packs the code in its low 16
    // bits and the code length above them.
    if (newMode == 4 || newMode == 2) {
      int latch = ModeTables.latchCodes[newMode][0];
      sink = new EncodedBlock(sink, latch & 0xFFFF, latch >> 16);
      newBitCost += latch >> 16;
      newMode = 0;
    }

    // Byte costs: the 1st and 32nd bytes of a run cost 18 bits, the 63rd costs 9, and all others
    // 8. Three bytes cost 18 + 8 + 8 = 34 bits.
    int charLength = 8;
    if (count == 0 || count == 31) {
      charLength = 18;
    } else if (count == 62) {
      charLength = 9;
    }

    EncoderState newState = new EncoderState(sink, newMode, count + 1, newBitCost + charLength);
    // A run is closed at 2078 bytes; index + 1 points just past this byte.
    return newState.count == 2078 ? newState.endSegment(index + 1) : newState;
  }

  /**
   * Closes the current byte run, if there is one.
   *
   * @param index the index just past the last byte of the run
   * @return the encoder state
   */
  public final EncoderState endSegment(int index) {
    if (count == 0) {
      return this;
    }
    // The run covers the count bytes ending before index; index 10 with count 3 covers bytes 7 to
    // 9.
    EncodingSink sink = new ByteRunBlock(segments, index - count, count);
    return new EncoderState(sink, mode, 0, bitCost);
  }

  /**
   * Compares the number of bits required to encode the message.
   *
   * @param other the alternative state to compare to
   * @return {@code true} if this state is not worse than the alternative
   */
  public final boolean isBetterThan(EncoderState other) {
    // Adds the cost of latching into the other state's mode, plus 10 bits when the other state has
    // an open run and this one has none or a longer one. A tie counts as better.
    int newModeBitCost = bitCost + (ModeTables.latchCodes[mode][other.mode] >> 16);
    if (other.count > 0 && (count == 0 || count > other.count)) {
      newModeBitCost += 10;
    }
    return newModeBitCost <= other.bitCost;
  }

  /**
   * Appends bits necessary to switch to the new mode and to
   * encode the value.
   *
   * @param newMode the mode to switch to
   * @param value the value to encode
   * @return the encoder state
   */
  public final EncoderState appendMode(int newMode, int value) {
    int newBitCost = bitCost;
    EncodingSink sink = segments;
    int m = mode;
    if (newMode != m) {
      int latch = ModeTables.latchCodes[m][newMode];
      sink = new EncodedBlock(sink, latch & 0xFFFF, latch >> 16);
      newBitCost += latch >> 16;
    }
    // A value is 4 bits wide in mode 2 and 5 bits in all other modes. A mode change always ends
    // the byte run.
    int latchModeBitOffset = newMode == 2 ? 4 : 5;
    sink = new EncodedBlock(sink, value, latchModeBitOffset);
    return new EncoderState(sink, newMode, 0, newBitCost + latchModeBitOffset);
  }

  /**
   * Appends bits representing the shift and the value.
   *
   * @param index the mode to shift to
   * @param b the value to encode
   * @return the encoder state
   */
  public final EncoderState appendShift(int index, int b) {
    int m = mode;
    // A shift keeps the current mode. The shifted value always takes 5 bits after the shift code.
    int shiftBitOffset = m == 2 ? 4 : 5;
    int shift = ModeTables.shiftCodes[m][index];
    EncodingSink sink = new EncodedBlock(segments, shift, shiftBitOffset);
    sink = new EncodedBlock(sink, b, 5);
    return new EncoderState(sink, m, 0, bitCost + shiftBitOffset + 5);
  }

  @Override
  public final String toString() {
    return String.format("%s bits=%d bytes=%d", ModeTables.modeNames[mode], bitCost, count);
  }
}
