/*
 * Contract for a view that shows a product's reviews inside a ProductDetailBinding2. In
 * ReviewViewImpl every other method reads the binding that bindView stores, so bindView must be
 * called first.
 */
package bbm.browse.product.details.review.view;

import android.view.View;

import binding.ProductDetailBinding2;

import com.velnerix.bbm.app.domain.model.ProductAverageRating;
import com.velnerix.bbm.product.details.review.model.ProductReview;

import java.util.List;

public interface ReviewListView {
    void setReviews(List<ProductReview> items);
    void bindView(ProductDetailBinding2 binding);
    void showReviewsList();
    void setAverageRating(ProductAverageRating averageRating);
    void showLoading();
    void setWriteReviewListener(View.OnClickListener onClickListener);
    void showEmptyState();
    void hideAll();
}
