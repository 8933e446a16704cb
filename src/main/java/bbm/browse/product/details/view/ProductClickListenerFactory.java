/*
 * Builds a click listener tied to one given Product.
 */
package bbm.browse.product.details.view;

import android.view.View;

import com.velnerix.bbm.app.domain.model.Product;

public interface ProductClickListenerFactory {

    View.OnClickListener createClickListener(Product product);
}
