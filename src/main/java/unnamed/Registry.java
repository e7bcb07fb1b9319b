/*
 * Offers a single static, publicly mutable raw HashMap shared across the program.
 */
package unnamed;

import java.util.HashMap;

public abstract class Registry {
    public static final HashMap registry = new HashMap<>();
}
