/*
 * Exposes one BasketProductView inside a LinearLayout root. inflate builds the layout from
 * BasketLayoutIds.linearProduct and passes the root to bind, which finds the product view by
 * ViewIds.linearProductView or throws a NullPointerException naming that ID.
 */
package app.basket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import basketres.BasketLayoutIds;
import basketres.ViewIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.velnerix.bbm.app.view.BasketProductView;

public final class LinearProductBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final BasketProductView productView;

  private LinearProductBinding(LinearLayout rootView,
      BasketProductView productView) {
    this.rootView = rootView;
    this.productView = productView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LinearProductBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching; the explicit addView below is the only attachment,
    // and it needs a non-null parent.
    View root = inflater.inflate(BasketLayoutIds.linearProduct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LinearProductBinding bind(View rootView) {
    // id is set before the lookup so that the error path can name the missing view.
    int id;
    missingId: {
      id = ViewIds.linearProductView;
      BasketProductView productView =
          (BasketProductView) ViewBindings.findChildViewById(rootView, id);
      if (productView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once the product view is found.
      return new LinearProductBinding((LinearLayout) rootView, productView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
