/*
 * ButterKnife binding for the reviews section. It fills seven fields of ProductReviewsAdapterImpl
 * from source, and unbind nulls them all, at most once.
 */
package bbm.browse.product.details.review.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bbm.browse.AppResources;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velnerix.bbm.app.view.RatingsView;

public class ProductReviewsAdapterImpl_ViewBinding implements Unbinder {
  private ProductReviewsAdapterImpl target;

  public ProductReviewsAdapterImpl_ViewBinding(ProductReviewsAdapterImpl target, View source) {
    this.target = target;

    // Plain View fields use the untyped lookup, which still throws if the id is missing.
    target.container = Utils.findRequiredView(source, AppResources.IdRes.product_reviews, "field 'container'");
    target.loader = Utils.findRequiredView(source, AppResources.IdRes.product_reviews_loader, "field 'loader'");
    target.error = Utils.findRequiredView(source, AppResources.IdRes.product_reviews_error, "field 'error'");
    target.errorRetry = Utils.findRequiredView(source, AppResources.IdRes.product_reviews_error_retry, "field 'errorRetry'");
    // RatingsView, RecyclerView and TextView fields are type-checked, so a layout with a different
    // widget at that id fails here at bind time.
    target.rating = Utils.findRequiredViewAsType(source, AppResources.IdRes.product_reviews_rating, "field 'rating'", RatingsView.class);
    target.list = Utils.findRequiredViewAsType(source, AppResources.IdRes.product_reviews_list, "field 'list'", RecyclerView.class);
    target.noReviewsBodyTextView = Utils.findRequiredViewAsType(source, AppResources.IdRes.product_reviews_no_reviews_body_text_view, "field 'noReviewsBodyTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductReviewsAdapterImpl target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.loader = null;
    target.error = null;
    target.errorRetry = null;
    target.rating = null;
    target.list = null;
    target.noReviewsBodyTextView = null;
  }
}
