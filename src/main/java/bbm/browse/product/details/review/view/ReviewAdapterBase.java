/*
 * Abstract RecyclerView adapter that adds setItems, so users can hold the review adapter by this
 * type and replace its list.
 */
package bbm.browse.product.details.review.view;

import androidx.recyclerview.widget.RecyclerView;

import com.velnerix.bbm.product.details.review.model.ProductReview;

import java.util.List;

public abstract class ReviewAdapterBase extends RecyclerView.Adapter {

  abstract void setItems(List<ProductReview> items);
}
