/*
 * Keeps callbacks grouped by event class, each mapped to the executor meant to run it.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class EventListenerRegistry implements EventSubscriber , EventPublisher  {
  public final HashMap<Class<?>, ConcurrentHashMap<EventCallback, Executor>>
      listenersByType;
  public ArrayDeque pendingEvents;

  public EventListenerRegistry() {
    SynchronousExecutor synchronousExecutor = SynchronousExecutor.INSTANCE;
    this.listenersByType = new HashMap<>();
    this.pendingEvents = new ArrayDeque<>();
  }

  /**
   * Always files the handler under CacheListener.class and creates that map on first use.
   * Re-adding a handler replaces its executor, because the inner map is keyed by handler.
   */
  public synchronized void addListener(
      Executor executor, EventCallback handler) {
    if (!listenersByType.containsKey(CacheListener.class)) {
      listenersByType.put(CacheListener.class, new ConcurrentHashMap<>());
    }
    listenersByType.get(CacheListener.class).put(handler, executor);
  }
}
