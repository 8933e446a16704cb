/*
 * Dagger factory that creates a new ProductShareHelper on every create call, with no dependencies.
 */
package bbm.browse.product.details.view;

import dagger.internal.Factory;

public abstract class ProductDetailsFactory implements Factory {
    public static ProductShareHelper create() {
        return new ProductShareHelper();
    }
}
