package unnamed;

/** Outlined equality and check steps. */
public final class Equality {
    /** Equal when both are null or first.equals(second). */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static int compare(long first, long second) {
        return Long.compare(first, second);
    }

    /** A required property read before it was set. */
    public static void throwUninitializedProperty(String name) {
        throw new IllegalStateException("property " + name + " has not been initialized");
    }
}
