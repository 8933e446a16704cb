/*
 * Abstract base type with no members, passed to EventListener.onEvent.
 */
package app.events.bus;

public abstract class Event {
}
