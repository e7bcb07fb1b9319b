// Stand-in for ZXing Aztec's HighLevelEncoder tables (package-private in the served zxing jar, renamed into
// unnamed): the five mode names; the latch and shift code tables are not reproduced, so every entry is 0.
package unnamed;

public final class ModeTables {
    public static final String[] modeNames = {"UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT"};
    public static final int[][] latchCodes = new int[5][5];
    public static final int[][] shiftCodes = new int[5][6];
}
