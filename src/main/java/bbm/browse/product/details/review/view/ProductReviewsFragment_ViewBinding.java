/*
 * ButterKnife binding for the reviews fragment. It looks up five typed views, the two write-review
 * buttons and the header elevation dimension, and gives each button a debounced click listener
 * that calls onWriteReviewButtonClicked. The button views are also kept in this binding's own
 * fields, so unbind can still remove their listeners after the fragment's fields are nulled.
 * unbind may run only once; a second call throws.
 */
package bbm.browse.product.details.review.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import bbm.browse.AppResources;
import bbm.browse.product.details.view.RatingDistributionWidget;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.velnerix.bbm.app.view.RatingsView;

public class ProductReviewsFragment_ViewBinding implements Unbinder {
  private ProductReviewsFragment target;

  /**
   * Kept here because target.writeReviewHeaderButton is nulled in unbind before the listener is
   * cleared.
   */
  private View headerButtonView;

  private View writeButtonView;

  public ProductReviewsFragment_ViewBinding(final ProductReviewsFragment target, View source) {
    this.target = target;

    target.rating = Utils.findRequiredViewAsType(source, AppResources.IdRes.product_reviews_rating, "field 'rating'", RatingsView.class);
    target.list = Utils.findRequiredViewAsType(source, AppResources.IdRes.product_reviews_list, "field 'list'", RecyclerView.class);
    target.mRatingDistribution = Utils.findRequiredViewAsType(source, AppResources.IdRes.product_reviews_rating_distribution, "field 'mRatingDistribution'", RatingDistributionWidget.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, AppResources.IdRes.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.header = Utils.findRequiredViewAsType(source, AppResources.IdRes.product_reviews_header, "field 'header'", ViewGroup.class);
    View view;
    // The view is fetched untyped and then cast, so the same reference can be stored for unbind.
    // castView throws if the view is not a Button.
    view = Utils.findRequiredView(source, AppResources.IdRes.product_reviews_write_review_header_button, "field 'writeReviewHeaderButton'");
    target.writeReviewHeaderButton = Utils.castView(view, AppResources.IdRes.product_reviews_write_review_header_button, "field 'writeReviewHeaderButton'", Button.class);
    headerButtonView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a fast double
    // tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWriteReviewButtonClicked();
      }
    });
    // The second button repeats the same pattern and calls the same handler, so both buttons
    // behave alike.
    view = Utils.findRequiredView(source, AppResources.IdRes.product_reviews_write_review_button, "field 'writeReviewButton'");
    target.writeReviewButton = Utils.castView(view, AppResources.IdRes.product_reviews_write_review_button, "field 'writeReviewButton'", Button.class);
    writeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onWriteReviewButtonClicked();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // The dimension is rounded to whole pixels to fit the fragment's int field.
    target.headerElevation = res.getDimensionPixelSize(AppResources.DimenRes.product_reviews_header_elevation);
  }

  @Override
  public void unbind() {
    ProductReviewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rating = null;
    target.list = null;
    target.mRatingDistribution = null;
    target.appBarLayout = null;
    target.header = null;
    target.writeReviewHeaderButton = null;
    target.writeReviewButton = null;

    // Listeners are cleared through the stored views because the fragment's button fields were
    // already nulled above.
    headerButtonView.setOnClickListener(null);
    headerButtonView = null;
    writeButtonView.setOnClickListener(null);
    writeButtonView = null;
  }
}
