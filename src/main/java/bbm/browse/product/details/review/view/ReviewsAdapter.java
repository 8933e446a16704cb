/*
 * Adds a package-private setItems to RecyclerView.Adapter for replacing the displayed reviews.
 */
package bbm.browse.product.details.review.view;

import androidx.recyclerview.widget.RecyclerView;

import com.velnerix.bbm.product.details.review.model.ProductReview;

import java.util.List;

public abstract class ReviewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  abstract void setItems(List<ProductReview> reviews);
}
