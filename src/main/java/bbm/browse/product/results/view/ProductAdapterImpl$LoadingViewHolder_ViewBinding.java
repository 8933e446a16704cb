/*
 * Butter Knife binding for the loader row holder. It fills the spinner image and the four
 * error-state views (container, retry button, heading and subheading) from the item view by id,
 * and each lookup is required and type-checked. unbind clears the target reference first and then
 * nulls every bound field.
 */
package bbm.browse.product.results.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bbm.browse.R;

public class ProductAdapterImpl$LoadingViewHolder_ViewBinding implements Unbinder {
  private ProductAdapterImpl.LoadingViewHolder target;

  public ProductAdapterImpl$LoadingViewHolder_ViewBinding(
      ProductAdapterImpl.LoadingViewHolder target, View source) {
    this.target = target;

    // Lookups run in field order, so a missing id throws before the later fields are assigned.
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", ImageView.class);
    target.errorContainer = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'errorContainer'", ViewGroup.class);
    target.errorRetryButton = Utils.findRequiredViewAsType(source, R.id.errorRetryButton, "field 'errorRetryButton'", ImageButton.class);
    target.errorHeadingTextView = Utils.findRequiredViewAsType(source, R.id.errorHeadingTextView, "field 'errorHeadingTextView'", TextView.class);
    target.errorSubHeadingTextView = Utils.findRequiredViewAsType(source, R.id.errorSubHeadingTextView, "field 'errorSubHeadingTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductAdapterImpl.LoadingViewHolder target = this.target;
    // Unbinding twice throws IllegalStateException, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loader = null;
    target.errorContainer = null;
    target.errorRetryButton = null;
    target.errorHeadingTextView = null;
    target.errorSubHeadingTextView = null;
  }
}
