package unnamed;

/** Outlined string step: a builder holding the parts in order, for the caller to go on. */
public final class TextBuilders {
    public static StringBuilder concat(String first, String second, String third, int number, String fourth) {
        return MathUtil3.startBuilder(first, second, third, String.valueOf(number), fourth);
    }
}
