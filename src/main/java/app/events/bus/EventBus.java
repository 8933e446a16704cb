/*
 * Listener registration and removal keyed by event class, plus a variant that also takes an
 * Executor.
 */
package app.events.bus;

import java.util.concurrent.Executor;

public interface EventBus {

  void subscribe(Class eventType, EventListener listener);

  void subscribeOn(Class eventType, Executor executor, EventListener listener);

  void unsubscribe(Class eventType, EventListener listener);

}
