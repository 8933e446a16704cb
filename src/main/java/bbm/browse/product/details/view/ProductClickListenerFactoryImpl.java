/*
 * Builds per-product click listeners that call showCompareProduct on the stored
 * ProductDetailsView.
 */
package bbm.browse.product.details.view;

import android.view.View;

import bbm.browse.product.details.ProductDetailsContract;
import com.velnerix.bbm.app.domain.model.Product;

public class ProductClickListenerFactoryImpl
        implements ProductClickListenerFactory {
    private final ProductDetailsContract.ProductDetailsView interactor;

    public ProductClickListenerFactoryImpl(ProductDetailsContract.ProductDetailsView interactor) {
        this.interactor = interactor;
    }
    private void onProductClicked(Product product, View view) {
        interactor.showCompareProduct(product);
    }
    @Override
    public View.OnClickListener createClickListener(Product product) {
        // The lambda captures product, so each product needs its own listener.
        return view -> {
            // enter/exit hooks wrapped around the click handling
            com.b.a.c.a_2.a(view);
            // The closing no-arg call runs whether the click handling returns or throws; a
            // throwable is then rethrown unchanged.
            try {
                onProductClicked(product, view);
                com.b.a.c.a_2.a();
            } catch (Throwable e) {
                com.b.a.c.a_2.a();
                throw e;
            }
        };
    }
}
