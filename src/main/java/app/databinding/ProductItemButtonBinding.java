/*
 * Pairs a custom OrderHistoryProductItemView with a button under a LinearLayout root from the
 * productItemButton layout. inflate creates the layout and optionally attaches it before calling
 * bind. bind finds the product item and then the button, and throws with the resource name of the
 * first one not present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bbm.orderhistory.details.widget.OrderHistoryProductItemView;

import resources.ResourceIds;
import resources.ResourceLayouts;

public final class ProductItemButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom view class, so the assignment in bind throws ClassCastException if the
   * view under productItem is of another type.
   */
  @NonNull
  public final OrderHistoryProductItemView productItem;

  @NonNull
  public final Button actionButton;

  private ProductItemButtonBinding(@NonNull LinearLayout rootView,
      @NonNull OrderHistoryProductItemView productItem, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.productItem = productItem;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below does the attaching, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(ResourceLayouts.productItemButton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemButtonBinding bind(@NonNull View rootView) {
    // On a missing child, leaves the block with its id for the error below.
    int id;
    missingId: {
      id = ResourceIds.productItem;
      OrderHistoryProductItemView productItem = ViewBindings.findChildViewById(rootView, id);
      if (productItem == null) {
        break missingId;
      }

      // Reached only once productItem is found, so a layout missing both children reports
      // productItem.
      id = ResourceIds.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ProductItemButtonBinding((LinearLayout) rootView, productItem, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
