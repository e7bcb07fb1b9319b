package unnamed;

/**
 * Holds one value that is set after the holder is handed out (the Facebook dialog's launcher).
 * R8 merged a part of the measurement upload controller into the class: K() marks it set up and
 * verify() checks that it was.
 */
public final class ValueHolder {
    public Object value;
    public boolean initialized;

    public ValueHolder() {
    }

    public ValueHolder(Object value) {
        this.value = value;
    }

    public final void K() {
        initialized = true;
    }

    public final void verify() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
