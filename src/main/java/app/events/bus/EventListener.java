/*
 * Callback that receives each event as the abstract Event base type.
 */
package app.events.bus;

public interface EventListener {

  void onEvent(Event event);
}
