/*
 * Callback contract for receiving wishlist detail items when they first load or later change, and
 * for a chosen product.
 */
package app.analytics.basket;

import app.wishlist.model.WishlistDetailsItem;
import com.velnerix.bbm.app.domain.model.Product;

import java.util.List;

public interface ProductListener {

    void onProductsLoaded(List<WishlistDetailsItem> items);

    void onProductsUpdated(List<WishlistDetailsItem> items);

    void onProductSelected(Product product);
}
