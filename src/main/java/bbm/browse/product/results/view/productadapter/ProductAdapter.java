/*
 * Declares, without implementing, what a product results adapter must offer: setItems and
 * addItems, each taking a product list and a hasMore flag, plus clear, an empty state and a titled
 * message. Nested interfaces let the adapter report a clicked product, a retry request, or a
 * selection given as a WebContentPath.
 */
package bbm.browse.product.results.view.productadapter;

import androidx.recyclerview.widget.RecyclerView;

import com.velnerix.bbm.app.domain.model.Product;

import java.util.List;

import app.webview.content.WebContentPath;

public abstract class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ProductClickListener {
        void onProductClicked(Product product);
        void onRetry();
    }

    public abstract void setItems(List<Product> productItems, boolean hasMore);

    public interface ProductSelectionListener {
        void onSelectionChanged(WebContentPath selectedProduct);
    }

    public abstract void clear();

    public abstract void addItems(List<Product> productItems, boolean hasMore);

    public abstract void showEmptyState();

    public abstract void showMessage(String title, String message);
}
