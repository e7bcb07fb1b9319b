/*
 * Wraps one analytics property value and converts it on request: asLong and asBoolean test the
 * runtime type in turn and fall back to 0 or false, while asString keeps null as null.
 */
package unnamed;

/**
 * One user property value of the analytics (a String, a Long or a Boolean). A missing property
 * reads as 0, false or null.
 */
public final class PropertyValue {
    public final Object value;

    public PropertyValue(Object value) {
        this.value = value;
    }

    public final PropertyValue copy() {
        return new PropertyValue(value);
    }

    public final long asLong() {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue() ? 1L : 0L;
        }
        if (value instanceof String) {
            try {
                // A string that is not a number, such as "abc", gives 0 instead of an exception.
                return Long.parseLong((String) value);
            } catch (NumberFormatException e) {
                return 0L;
            }
        }
        return 0L;
    }

    public final boolean asBoolean() {
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue();
        }
        if (value instanceof String) {
            // Only "true", in any case, gives true, so "1" reads as false here while asLong reads
            // it as 1.
            return Boolean.parseBoolean((String) value);
        }
        // Numbers are truncated to long first, so 0.5 reads as false.
        return asLong() != 0L;
    }

    public final String asString() {
        return value == null ? null : String.valueOf(value);
    }
}
