// Stand-in for an SDK class that R8 renamed into `unnamed` and that no file of the tree holds: only the members the fragments use.
// The value lists of a multi-value builder, by key.
package unnamed;

import java.util.LinkedHashMap;

public class ParamStore extends LinkedHashMap {
}
