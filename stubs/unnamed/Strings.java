// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
package unnamed;

public class Strings {
    /** Replaces every occurrence of target. */
    public static String replace(String text, String target, String replacement, boolean ignoreCase) {
        if (!ignoreCase) {
            return text.replace(target, replacement);
        }
        return text.replaceAll("(?i)" + java.util.regex.Pattern.quote(target), java.util.regex.Matcher.quoteReplacement(replacement));
    }

    // Added for WebchatEventTask.
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }
}
