package app.lifecycle.identity;

/**
 * Identifies a component at runtime.
 */
public interface ComponentIdentifier {

    /**
     * Implementations may cast and reject component types they do not handle.
     */
    ComponentIdentity identify(Object component);
}
