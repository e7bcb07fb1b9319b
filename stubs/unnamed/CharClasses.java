// Stand-in for kotlinx.serialization.json's character token table (renamed into unnamed).
package unnamed;

/**
 * Maps JSON characters to token classes; control characters fall to 0 here, whereas
 * kotlinx.serialization gives them an invalid class.
 */
public final class CharClasses {
    public static byte tokenOf(char c) {
        switch (c) {
            case '"': return 1;
            case '\\': return 2;
            case ' ': case '\n': case '\r': case '\t': return 3;
            case ',': return 4;
            case ':': return 5;
            case '{': return 6;
            case '}': return 7;
            case '[': return 8;
            case ']': return 9;
            default: return 0;
        }
    }
}
