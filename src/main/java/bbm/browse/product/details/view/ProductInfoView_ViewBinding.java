/*
 * Binds a ProductInfoView's body and bullets TextViews by id and fails at bind time if either is
 * missing or is not a TextView. unbind nulls both fields and throws on a repeated call.
 */
package bbm.browse.product.details.view;

import android.view.View;
import android.widget.TextView;

import bbm.browse.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductInfoView_ViewBinding implements Unbinder {
  private ProductInfoView target;

  public ProductInfoView_ViewBinding(ProductInfoView target, View source) {
    this.target = target;

    target.bodyTextView = Utils.findRequiredViewAsType(source, R.id.body, "field 'bodyTextView'", TextView.class);
    target.bulletsTextView = Utils.findRequiredViewAsType(source, R.id.bullets, "field 'bulletsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bodyTextView = null;
    target.bulletsTextView = null;
  }
}
