/*
 * Wraps a layout whose LinearLayout root contains one EmptyBasketView. inflate builds it from
 * BasketLayoutIds.emptyLinear and hands the root to bind, which finds the view by
 * ViewIds.emptyLinearBasketView or throws a NullPointerException naming that ID.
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
import com.velnerix.bbm.basket.widget.EmptyBasketView;

public final class EmptyLinearBasketBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EmptyBasketView emptyBasketView;

  private EmptyLinearBasketBinding(LinearLayout rootView,
      EmptyBasketView emptyBasketView) {
    this.rootView = rootView;
    this.emptyBasketView = emptyBasketView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static EmptyLinearBasketBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached below only when attachToParent is true, so parent
    // may be null when that flag is false.
    View root = inflater.inflate(BasketLayoutIds.emptyLinear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EmptyLinearBasketBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.emptyLinearBasketView;
      EmptyBasketView emptyBasketView =
          (EmptyBasketView) ViewBindings.findChildViewById(rootView, id);
      if (emptyBasketView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once the child lookup has succeeded.
      return new EmptyLinearBasketBinding((LinearLayout) rootView, emptyBasketView);
    }
    // Turns the missing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
