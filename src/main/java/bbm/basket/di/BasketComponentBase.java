/*
 * Empty abstract base class with no members or behaviour of its own.
 */
package bbm.basket.di;

public abstract class BasketComponentBase {
}
