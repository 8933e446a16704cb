/*
 * RecyclerView adapter that inflates one review row per item and passes each new holder the shared
 * date formatter and expand-animator factory. setItems replaces the list and redraws every row.
 */
package bbm.browse.product.details.review.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import bbm.browse.AppResources;
import bbm.browse.product.details.view.ExpandableDescription;

import com.velnerix.bbm.app.util.RelativeDateFormatter;
import com.velnerix.bbm.product.details.review.model.ProductReview;

import java.util.ArrayList;
import java.util.List;

public class ReviewItemsAdapter extends ReviewsAdapter {

  /**
   * Starts empty, so getItemCount returns 0 until setItems is called.
   */
  private List<ProductReview> items = new ArrayList<>();
  private final RelativeDateFormatter formatter;
  private final ExpandableDescription.ExpandAnimatorFactory expandableFactory;

  ReviewItemsAdapter(RelativeDateFormatter formatter, ExpandableDescription.ExpandAnimatorFactory expandableFactory) {
    this.formatter = formatter;
    this.expandableFactory = expandableFactory;
  }

  @Override
  public ProductReviewItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View item = inflater.inflate(AppResources.LayoutRes.item_review, parent, false);
    return new ProductReviewItemViewHolder(formatter, expandableFactory, item);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only ever creates this holder type.
    ProductReviewItemViewHolder viewHolder = (ProductReviewItemViewHolder) holder;
    ProductReview productReview = items.get(position);
    viewHolder.bind(productReview);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void setItems(List<ProductReview> reviews) {
    // The caller's list is stored itself, not copied, and a null list would fail in getItemCount.
    // notifyDataSetChanged rebinds all rows because no diff is computed.
    items = reviews;
    notifyDataSetChanged();
  }

}
