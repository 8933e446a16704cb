package app.analytics.basket;

import com.velnerix.bbm.app.domain.model.Product;

import java.util.List;

/**
 * Callbacks for product list loads, list updates and single selection.
 */
public interface ProductListener {

    void onProductsLoaded(List<Product> products);

    void onProductsUpdated(List<Product> products);

    void onProductSelected(Product product);
}
