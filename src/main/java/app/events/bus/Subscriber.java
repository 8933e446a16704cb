package app.events.bus;

/**
 * Marker interface for subscribers.
 */
public interface Subscriber { }
