/*
 * Contract for a reviews section view. bindViews must be called before the other methods, because
 * the implementation's state methods use the views it binds.
 */
package bbm.browse.product.details.review.view;

import android.view.View;

import com.velnerix.bbm.app.domain.model.ProductAverageRating;
import com.velnerix.bbm.product.details.review.model.ProductReview;

import java.util.List;

public interface ReviewsAdapterView {

  void bindViews(View view);

  void showLoader();

  void showError();

  /**
   * The listener is attached to the error view's retry control.
   */
  void setRetryListener(View.OnClickListener listener);

  void setRatingSummary(ProductAverageRating rating);

  void hideLoader();

  void setReviews(List<ProductReview> reviews);

  void showEmpty();
}
