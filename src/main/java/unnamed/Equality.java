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

    /**
     * The context element ActionDispatcher adds to a scope's context: one shared element under its
     * own key (no coroutines run here, so no element kind has more to do).
     */
    public static ContextElement instance() {
        return ScopeElement.INSTANCE;
    }

    static final class ScopeElement implements ContextElement, ContextKey {
        static final ScopeElement INSTANCE = new ScopeElement();

        @Override
        public ContextKey getKey() {
            return this;
        }
    }
}
