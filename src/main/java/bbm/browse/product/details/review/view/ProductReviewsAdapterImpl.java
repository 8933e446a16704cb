/*
 * View side of a reviews section. bindViews must run first: it looks up the container, loader,
 * error, rating, list and empty-text views and attaches the RecyclerView adapter. The remaining
 * methods switch between the loading, error, list and empty states. Visibility changes are posted
 * through the container and run later on its UI queue, while setReviews, setRatingSummary and
 * setRetryListener take effect at once.
 */
package bbm.browse.product.details.review.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bbm.browse.AppResources;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnerix.bbm.app.domain.model.ProductAverageRating;
import com.velnerix.bbm.app.view.RatingsView;
import com.velnerix.bbm.product.details.review.model.ProductReview;

import java.util.List;

public class ProductReviewsAdapterImpl implements ReviewsAdapterView {

  private final ReviewsAdapter adapter;
  @BindView(AppResources.IdRes.product_reviews) View container;
  @BindView(AppResources.IdRes.product_reviews_loader) View loader;
  @BindView(AppResources.IdRes.product_reviews_error) View error;
  @BindView(AppResources.IdRes.product_reviews_error_retry) View errorRetry;
  @BindView(AppResources.IdRes.product_reviews_rating) RatingsView rating;
  @BindView(AppResources.IdRes.product_reviews_list) RecyclerView list;
  @BindView(AppResources.IdRes.product_reviews_no_reviews_body_text_view) TextView noReviewsBodyTextView;

  ProductReviewsAdapterImpl(ReviewsAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void bindViews(View view) {
    ButterKnife.bind(this, view);
    list.setAdapter(adapter);
    // With nested scrolling off, the list is moved by its scrolling parent instead of handling
    // scroll gestures itself.
    list.setNestedScrollingEnabled(false);
    list.setLayoutManager(new LinearLayoutManager(view.getContext()));
  }

  @Override
  public void showLoader() {
    // View.post may be called from any thread, and the change is applied later on the view's UI
    // thread.
    container.post(() -> {
      error.setVisibility(View.GONE);
      loader.setVisibility(View.VISIBLE);
    });
  }

  @Override
  public void showError() {
    container.post(() -> {
      loader.setVisibility(View.GONE);
      error.setVisibility(View.VISIBLE);
    });
  }

  @Override
  public void setRetryListener(View.OnClickListener listener) {
    errorRetry.setOnClickListener(listener);
  }

  @Override
  public void setRatingSummary(ProductAverageRating overallRating) {
    rating.setContent(overallRating);
  }

  @Override
  public void hideLoader() {
    container.post(() -> loader.setVisibility(View.GONE));
  }

  @Override
  public void setReviews(List<ProductReview> reviews) {
    // This is not posted, unlike the visibility changes, so it runs on the calling thread.
    adapter.setItems(reviews);
  }

  @Override
  public void showEmpty() {
    // The empty state hides the rating, list and loader but leaves the error view as it was.
    container.post(() -> {
      noReviewsBodyTextView.setVisibility(View.VISIBLE);
      rating.setVisibility(View.GONE);
      list.setVisibility(View.GONE);
      loader.setVisibility(View.GONE);
    });
  }
}
