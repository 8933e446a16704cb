/*
 * Concrete class with no fields or methods; instances carry no state.
 */
package app.async.cancel;

public class Cancelable {
}
