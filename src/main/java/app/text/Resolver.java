/*
 * Supplies a Resolution on demand; NullResolver returns null, so callers must handle null.
 */
package app.text;

public interface Resolver {
    Resolution resolve();
}
