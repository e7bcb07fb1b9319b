package unnamed;

/** Outlined parse step: the decimal long in the text, or null when it holds none. */
public final class TextNumbers {
    public static Long toLongOrNull(String text) {
        try {
            return Long.valueOf(Long.parseLong(text));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
