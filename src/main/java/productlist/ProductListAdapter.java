/*
 * Abstract RecyclerView adapter base whose subclasses accept an untyped product list. Its nested
 * Listener receives empty, link, product-click and retry events.
 */
package productlist;

import androidx.recyclerview.widget.RecyclerView;

import com.velnerix.bbm.app.domain.model.Product;

import java.util.List;

public abstract class ProductListAdapter extends RecyclerView.Adapter {
    public abstract void setProducts(List products);

    public interface Listener {
        void onEmpty();

        void onLinkClicked(String text, String url);

        void onProductClicked(Product product);

        void onRetry();
    }
}
