package unnamed;

import java.io.Serializable;

/**
 * A callback that accepts a serializable value.
 */
public interface Callback2 {
    /**
     * Called with one Serializable value; nothing is returned.
     */
    void accept(Serializable value);
}
