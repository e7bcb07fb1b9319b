/*
 * Holds a volatile reference to a map, starting as EmptyMaps.EMPTY, and looks keys up in whichever
 * map is current.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import org.jetbrains.annotations.NotNull;

public final class StateMap {
  @NotNull
  private volatile Object current = EmptyMaps.EMPTY;

  static {
    AtomicReferenceFieldUpdater.newUpdater(StateMap.class, Object.class, "current");
  }

  public final Object get2(Object k) {
    // The cast is unchecked, so a current value that is not a Map throws ClassCastException here.
    return ((Map<Object, Object>) current).get(k);
  }

}
