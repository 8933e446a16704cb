/*
 * ButterKnife binding that assigns the six review-row views, looked up by resource id, into the
 * holder's package-private fields. unbind nulls those fields and may run only once per binding.
 */
package bbm.browse.product.details.review.view;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import bbm.browse.AppResources;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductReviewItemViewHolder_ViewBinding implements Unbinder {
  private ProductReviewItemViewHolder target;

  public ProductReviewItemViewHolder_ViewBinding(ProductReviewItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, and the quoted field name is used in that error message.
    target.title = Utils.findRequiredViewAsType(source, AppResources.IdRes.product_review_title, "field 'title'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, AppResources.IdRes.product_review_rating, "field 'rating'", RatingBar.class);
    target.content = Utils.findRequiredViewAsType(source, AppResources.IdRes.product_review_content, "field 'content'", TextView.class);
    target.user = Utils.findRequiredViewAsType(source, AppResources.IdRes.product_review_user, "field 'user'", TextView.class);
    target.submittedAt = Utils.findRequiredViewAsType(source, AppResources.IdRes.product_review_submitted_at, "field 'submittedAt'", TextView.class);
    target.showMoreLess = Utils.findRequiredViewAsType(source, AppResources.IdRes.product_review_more_less, "field 'showMoreLess'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductReviewItemViewHolder target = this.target;
    // The first unbind clears target, so a second call is rejected here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rating = null;
    target.content = null;
    target.user = null;
    target.submittedAt = null;
    target.showMoreLess = null;
  }
}
