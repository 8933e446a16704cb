/*
 * View contract for adding products one by one and showing or hiding errors.
 */
package app.transaction.view;

import com.velnerix.bbm.app.domain.model.Product;

public interface ProductListView {

    void addProduct(Product product);
    void showError(String error);
    void hideError();
}
