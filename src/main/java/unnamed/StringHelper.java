package unnamed;

/** Outlined string step, e.g. "facebook-dialog-request-" and 5 give "facebook-dialog-request-5". */
public final class StringHelper {
    public static String prefixed(int value, String prefix) {
        return prefix + value;
    }
}
