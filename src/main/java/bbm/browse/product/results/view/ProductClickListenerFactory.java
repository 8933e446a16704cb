package bbm.browse.product.results.view;

import android.view.View;

import com.velnerix.bbm.app.domain.model.Product;

/**
 * Supplies the per-product click listener that the adapter attaches to each row's container.
 */
public interface ProductClickListenerFactory {
	View.OnClickListener createClickListener(Product product);
}
