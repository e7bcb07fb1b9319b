// Stand-in for kotlin's CharSequence.indexOf(char, startIndex) default-argument bridge (renamed into unnamed).
package unnamed;

public final class StringUtil {
    public static int indexOf(CharSequence text, char c, int startIndex, int defaultsMask) {
        for (int i = Math.max(startIndex, 0); i < text.length(); i++) {
            if (text.charAt(i) == c) return i;
        }
        return -1;
    }
}
