/*
 * Binds five rating-row views, ids rating5 down to rating1, from a source view onto a
 * RatingDistributionWidget and later clears them. The constructor fills the widget's fields at
 * once; unbind nulls them and drops the target, so it may run only once per binding.
 */
package bbm.browse.product.details.view;

import android.view.View;

import bbm.browse.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RatingDistributionWidget_ViewBinding implements Unbinder {
  private RatingDistributionWidget target;

  public RatingDistributionWidget_ViewBinding(RatingDistributionWidget target, View source) {
    this.target = target;

    // A view that is missing or of another type makes Butterknife throw, naming the quoted field
    // in its message.
    target.mRatingDistributionView5 = Utils.findRequiredViewAsType(source, R.id.rating5, "field 'mRatingDistributionView5'", RatingDistributionView.class);
    target.mRatingDistributionView4 = Utils.findRequiredViewAsType(source, R.id.rating4, "field 'mRatingDistributionView4'", RatingDistributionView.class);
    target.mRatingDistributionView3 = Utils.findRequiredViewAsType(source, R.id.rating3, "field 'mRatingDistributionView3'", RatingDistributionView.class);
    target.mRatingDistributionView2 = Utils.findRequiredViewAsType(source, R.id.rating2, "field 'mRatingDistributionView2'", RatingDistributionView.class);
    target.mRatingDistributionView1 = Utils.findRequiredViewAsType(source, R.id.rating1, "field 'mRatingDistributionView1'", RatingDistributionView.class);
  }

  @Override
  public void unbind() {
    RatingDistributionWidget target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException rather than
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRatingDistributionView5 = null;
    target.mRatingDistributionView4 = null;
    target.mRatingDistributionView3 = null;
    target.mRatingDistributionView2 = null;
    target.mRatingDistributionView1 = null;
  }
}
