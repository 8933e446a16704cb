/*
 * Keeps direct references to the dialog's list and its cancel and confirm buttons, each found once
 * when the binding is built. inflate creates the view tree and hands it to bind, which looks up
 * each child by id and fails on the first one that is missing.
 */
package app.productdetails.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of layout/dialog_bom_product: the bill-of-materials list and its two buttons. */
public final class BomProductDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  public final Button cancelButton;

  public final Button confirmButton;

  private BomProductDialogBinding(LinearLayout rootView, RecyclerView recyclerView,
      Button cancelButton, Button confirmButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BomProductDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BomProductDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used for layout parameters only. Attaching happens separately below, so bind
    // always receives the inflated root and not the parent. The parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_bom_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BomProductDialogBinding bind(View rootView) {
    int id;
    // id always holds the id being looked up, so after a break the message names the first missing
    // view. For example, if the list is found but the cancel button is not, it names
    // bomCancelButton.
    missingId: {
      id = R.id.bomRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.bomCancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.bomConfirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new BomProductDialogBinding((LinearLayout) rootView, recyclerView, cancelButton,
          confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
