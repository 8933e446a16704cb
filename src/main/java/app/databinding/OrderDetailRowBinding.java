/*
 * Binds the orderDetailRow layout: seven text views and one image view under a LinearLayout root.
 * inflate creates the layout from its resource, adds it to the parent only if attachToParent is
 * set, and passes the root to bind. bind looks up the eight children one by one in declaration
 * order, dateText first and thirdValueText last. The first lookup that returns null ends the
 * search and leads to a NullPointerException naming that id. Every field is set once in the
 * private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ResourceIds;
import resources.ResourceLayouts;

public final class OrderDetailRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView firstValueText;

  @NonNull
  public final TextView orderNameText;

  @NonNull
  public final TextView orderStatusText;

  /**
   * The one non-text child, found as an ImageView under the orderImage id.
   */
  @NonNull
  public final ImageView orderImage;

  /**
   * The same rowLabelText id is read by QuadTextBinding for its labelText field.
   */
  @NonNull
  public final TextView rowLabelText;

  @NonNull
  public final TextView secondValueText;

  @NonNull
  public final TextView thirdValueText;

  private OrderDetailRowBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText,
      @NonNull TextView firstValueText, @NonNull TextView orderNameText,
      @NonNull TextView orderStatusText, @NonNull ImageView orderImage,
      @NonNull TextView rowLabelText, @NonNull TextView secondValueText,
      @NonNull TextView thirdValueText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.firstValueText = firstValueText;
    this.orderNameText = orderNameText;
    this.orderStatusText = orderStatusText;
    this.orderImage = orderImage;
    this.rowLabelText = rowLabelText;
    this.secondValueText = secondValueText;
    this.thirdValueText = thirdValueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceLayouts.orderDetailRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailRowBinding bind(@NonNull View rootView) {
    // On a missing child, leaves the block with its id for the error below.
    int id;
    // Example: if dateText and firstValueText are found but orderNameText is missing, id holds
    // orderNameText when the block is left. The message then ends with that resource name, and no
    // later ids are tried.
    missingId: {
      id = ResourceIds.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ResourceIds.firstValueText;
      TextView firstValueText = ViewBindings.findChildViewById(rootView, id);
      if (firstValueText == null) {
        break missingId;
      }

      id = ResourceIds.orderNameText;
      TextView orderNameText = ViewBindings.findChildViewById(rootView, id);
      if (orderNameText == null) {
        break missingId;
      }

      id = ResourceIds.orderStatusText;
      TextView orderStatusText = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusText == null) {
        break missingId;
      }

      id = ResourceIds.orderImage;
      ImageView orderImage = ViewBindings.findChildViewById(rootView, id);
      if (orderImage == null) {
        break missingId;
      }

      id = ResourceIds.rowLabelText;
      TextView rowLabelText = ViewBindings.findChildViewById(rootView, id);
      if (rowLabelText == null) {
        break missingId;
      }

      id = ResourceIds.secondValueText;
      TextView secondValueText = ViewBindings.findChildViewById(rootView, id);
      if (secondValueText == null) {
        break missingId;
      }

      id = ResourceIds.thirdValueText;
      TextView thirdValueText = ViewBindings.findChildViewById(rootView, id);
      if (thirdValueText == null) {
        break missingId;
      }

      // All eight children were found. The cast still throws ClassCastException if the root is not
      // a LinearLayout.
      return new OrderDetailRowBinding((LinearLayout) rootView, dateText, firstValueText,
          orderNameText, orderStatusText, orderImage, rowLabelText, secondValueText,
          thirdValueText);
    }
    // getResourceName turns the int id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
