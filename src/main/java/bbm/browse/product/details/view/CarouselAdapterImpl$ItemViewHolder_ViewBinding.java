/*
 * Finds the carousel item's root view and product image by id in the inflated item layout and
 * assigns them to the holder, then clears them on unbind. If a view is missing, or the image has
 * the wrong type, the constructor throws with the field name in the message.
 */
package bbm.browse.product.details.view;

import android.view.View;
import android.widget.ImageView;

import bbm.browse.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CarouselAdapterImpl$ItemViewHolder_ViewBinding implements Unbinder {
  private CarouselAdapterImpl.ItemViewHolder target;

  public CarouselAdapterImpl$ItemViewHolder_ViewBinding(CarouselAdapterImpl.ItemViewHolder target,
      View source) {
    this.target = target;

    target.carouselItem = Utils.findRequiredView(source, R.id.carousel_item, "field 'carouselItem'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    CarouselAdapterImpl.ItemViewHolder target = this.target;
    // unbind works only once, because target is nulled here and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carouselItem = null;
    target.imageView = null;
  }
}
