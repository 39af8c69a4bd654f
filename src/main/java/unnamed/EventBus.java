/*
 * Keeps listeners in a map keyed by event class, where each entry is a concurrent map from
 * listener to the executor it is registered with. A UI executor and an empty pending queue are set
 * up at construction.
 */
package unnamed;

import com.google.firebase.concurrent.UiExecutor;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class EventBus implements ListenerRegistry, Sink {

  public final HashMap listeners;
  public final UiExecutor executor;

  public ArrayDeque pending;

  public EventBus() {
    UiExecutor uiExecutor = UiExecutor.INSTANCE;
    this.listeners = new HashMap();
    this.pending = new ArrayDeque();
    this.executor = uiExecutor;
  }

  public final void addListener(Executor executor, Listener listener) {
    // Locking on this makes the check-then-create of the per-class map atomic, so two concurrent
    // adds can't each create a map and lose a listener.
    synchronized (this) {
      Objects.requireNonNull(executor);
      if (!this.listeners.containsKey(Event.class)) {
        this.listeners.put(Event.class, new ConcurrentHashMap());
      }
      ((ConcurrentHashMap) this.listeners.get(Event.class)).put(listener, executor);
    }
  }
}
