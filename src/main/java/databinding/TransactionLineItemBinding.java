/*
 * Binds one receipt line by finding its thumbnail image and four text views beneath a LinearLayout
 * root. inflate inflates the row detached, optionally adds it to parent, and hands the root to
 * bind. bind either returns a binding holding all five views or throws, naming the first missing
 * id.
 */
package databinding;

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

import com.velnerix.bbm.R;

/**
 * One line of an in-store receipt (layout transaction_line_item): thumbnail, title, EAN code,
 * price and quantity.
 */
public final class TransactionLineItemBinding implements ViewBinding {
  /**
   * The row root passed to bind; getRoot returns this view for placing the line.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgThumbnail;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtQuantity;

  /**
   * Private; bind passes the found views in this parameter order, and the four TextView parameters
   * could be swapped without a compile error.
   */
  private TransactionLineItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgThumbnail,
      @NonNull TextView txtTitle, @NonNull TextView txtCode, @NonNull TextView txtPrice,
      @NonNull TextView txtQuantity) {
    this.rootView = rootView;
    this.imgThumbnail = imgThumbnail;
    this.txtTitle = txtTitle;
    this.txtCode = txtCode;
    this.txtPrice = txtPrice;
    this.txtQuantity = txtQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the row's own LinearLayout rather than parent, so bind searches the
    // row.
    View root = inflater.inflate(R.layout.transaction_line_item, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionLineItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run from thumbnail to quantity and stop at the first null, leaving id on that
      // view's id.
      id = R.id.imgThumbnail;
      ImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }
      id = R.id.txtCode;
      TextView txtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtCode == null) {
        break missingId;
      }
      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }
      // txtQuantity is checked last, so it is reported only when the other four views were all
      // found.
      id = R.id.txtQuantity;
      TextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }
      // The LinearLayout cast throws ClassCastException for any other root type, even with all
      // five children present.
      return new TransactionLineItemBinding((LinearLayout) rootView, imgThumbnail, txtTitle,
          txtCode, txtPrice, txtQuantity);
    }
    // Gives the resource name of the id that was not found, such as package:id/txtPrice, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
