package garronor;

import androidx.recyclerview.widget.RecyclerView;

import com.velnerix.bbm.app.domain.model.ProductTechSpec;

import java.util.List;

/**
 * The tech specs list of the product page and the tech specs pages: one row per spec.
 */
public abstract class ProductAdapterContract extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public abstract List<ProductTechSpec> getItems();

    public abstract void setItems(List<ProductTechSpec> items);
}
