/*
 * Contract for a string-keyed property source that callers can query and attach a FoldOperation
 * listener to.
 */
package unnamed;

import java.util.Set;

public interface PropertyStore {

  void register(FoldOperation listener);

  boolean isActive();

  Set keys();

  String get(String key);

  Set entries();

  boolean isEmpty();
}
