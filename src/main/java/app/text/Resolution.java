/*
 * Empty abstract base type for the values that Resolver.resolve returns.
 */
package app.text;

public abstract class Resolution {
}
