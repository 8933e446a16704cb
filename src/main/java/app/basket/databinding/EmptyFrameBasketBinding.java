/*
 * Wraps a layout whose FrameLayout root contains one EmptyBasketView. inflate builds the layout
 * from BasketLayoutIds.emptyFrame and passes its root to bind, which finds the view by
 * ViewIds.emptyFrameBasketView or throws.
 */
package app.basket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import basketres.BasketLayoutIds;
import basketres.ViewIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.velnerix.bbm.basket.widget.EmptyBasketView;

public final class EmptyFrameBasketBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final EmptyBasketView emptyBasketView;

  private EmptyFrameBasketBinding(FrameLayout rootView,
      EmptyBasketView emptyBasketView) {
    this.rootView = rootView;
    this.emptyBasketView = emptyBasketView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static EmptyFrameBasketBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only. Passing false here and adding the view by hand
    // means it is attached at most once, and only when attachToParent is true.
    View root = inflater.inflate(BasketLayoutIds.emptyFrame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EmptyFrameBasketBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.emptyFrameBasketView;
      EmptyBasketView emptyBasketView =
          (EmptyBasketView) ViewBindings.findChildViewById(rootView, id);
      if (emptyBasketView == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after the child has been found.
      return new EmptyFrameBasketBinding((FrameLayout) rootView, emptyBasketView);
    }
    // The failing ID is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
