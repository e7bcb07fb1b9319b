package unnamed;

/**
 * Holds one value that is set after the holder is handed out (the Facebook dialog's launcher).
 * R8 merged a measurement upload holder into the class: verify() is its check.
 */
public final class ValueHolder {
    public Object value;

    public ValueHolder() {
    }

    public ValueHolder(Object value) {
        this.value = value;
    }

    /** The measurement upload holder is never made here (no measurement service): a held value is all it needs. */
    public final void verify() {
        if (value == null) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
