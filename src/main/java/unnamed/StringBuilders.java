package unnamed;

/** Outlined string step: a builder holding prefix, number and suffix, for the caller to go on. */
public final class StringBuilders {
    public static StringBuilder withNumber(int value, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }
}
