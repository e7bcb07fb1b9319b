// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class StringScanner {
    public static int lastIndex(CharSequence text) {
        return text.length() - 1;
    }
    /** Index of c in text at or after start, or -1 (Kotlin's indexOf with its defaults mask; the defaults only leave case alone). */
    public static int indexOf(CharSequence text, char c, int start, int defaultsMask) {
        return text.toString().indexOf(c, start);
    }

    /** Index of the first of chars in text at or after start, or -1. */
    public static int indexOfAny(CharSequence text, char[] chars, int start, boolean ignoreCase) {
        for (int i = Math.max(start, 0); i < text.length(); i++) {
            char ch = text.charAt(i);
            for (char c : chars) {
                if (ch == c || ignoreCase && Character.toLowerCase(ch) == Character.toLowerCase(c)) {
                    return i;
                }
            }
        }
        return -1;
    }
}
