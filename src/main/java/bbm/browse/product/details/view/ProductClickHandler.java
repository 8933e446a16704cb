/*
 * Builds the click listener that a carousel item uses for its product.
 */
package bbm.browse.product.details.view;

import android.view.View;

import com.velnerix.bbm.app.domain.model.Product;

public interface ProductClickHandler {
    View.OnClickListener createClickListener(Product product);
}
