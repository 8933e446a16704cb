/*
 * Abstract RecyclerView adapter for BOM products: subclasses take the item list through setItems
 * and report taps on an item to an OnBomProductClickListener.
 */
package bbm.browse.product.details.view;

import androidx.recyclerview.widget.RecyclerView;

import com.velnerix.bbm.app.domain.model.BomProduct;

import java.util.List;

public abstract class BomProductsAdapter extends RecyclerView.Adapter<BomProductViewHolder> {

    public interface OnBomProductClickListener {
        void onBomProductClick(BomProduct item);
    }

    public abstract void setItems(List<BomProduct> items);

    public abstract void setListener(OnBomProductClickListener listener);
}
