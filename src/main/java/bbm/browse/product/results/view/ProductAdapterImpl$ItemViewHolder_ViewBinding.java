/*
 * Butter Knife binding for the product row holder: the constructor fills the container and the
 * product image by id, throwing if either is missing or if the image is not an ImageView, and
 * unbind nulls both fields.
 */
package bbm.browse.product.results.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bbm.browse.R;

public class ProductAdapterImpl$ItemViewHolder_ViewBinding implements Unbinder {
  private ProductAdapterImpl.ItemViewHolder target;

  public ProductAdapterImpl$ItemViewHolder_ViewBinding(ProductAdapterImpl.ItemViewHolder target,
      View source) {
    this.target = target;

    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.productImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductAdapterImpl.ItemViewHolder target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.productImage = null;
  }
}
