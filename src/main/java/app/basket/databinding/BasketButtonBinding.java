/*
 * Binds an already inflated view to its single button: bind looks the button up below the given
 * root by ViewIds.basketButton and returns a binding holding both, or fails at once.
 */
package app.basket.databinding;

import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import basketres.ViewIds;

/**
 * The basket totals overlay's button, bound inside the overlay's own layout.
 */
public final class BasketButtonBinding implements ViewBinding {
  private final View rootView;

  public final Button basketButton;

  private BasketButtonBinding(View rootView, Button basketButton) {
    this.rootView = rootView;
    this.basketButton = basketButton;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static BasketButtonBinding bind(View rootView) {
    int id = ViewIds.basketButton;
    Button basketButton = ViewBindings.findChildViewById(rootView, id);
    if (basketButton == null) {
      // getResourceName turns the int id into its package:type/name form, so the failure names the
      // missing view instead of a bare number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new BasketButtonBinding(rootView, basketButton);
  }
}
