/*
 * Click handler whose listeners show savings for the clicked product through
 * ProductDetailsExtraView, with each click wrapped in ClickTracer enter and exit calls. Every
 * listener captures its own product.
 */
package bbm.browse.product.details.view;

import android.view.View;

import app.productdetails.view.ProductDetailsExtraView;

import com.velnerix.bbm.app.domain.model.Product;

import connection.ClickTracer;

public class TrackedProductClickHandler implements ProductClickHandler {
    private final ProductDetailsExtraView tracker;

    @Override
    public View.OnClickListener createClickListener(Product product) {
        return v -> trackClick(this, product, v);
    }

    private static void trackClick(TrackedProductClickHandler trackedProductClickHandler, Product product, View view) {
        ClickTracer.onClickEnter(view);
        try {
            trackedProductClickHandler.onProductClick(product, view);
        } finally {
            ClickTracer.onClickExit();
        }
    }

    private void onProductClick(Product product, View view) {
        tracker.showSavings(product);
    }
    public TrackedProductClickHandler(ProductDetailsExtraView tracker) {
        this.tracker = tracker;
    }
}
