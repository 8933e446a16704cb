/*
 * Binds one row of the wish-list summary: a LinearLayout root with a delete icon and a title.
 * inflate builds item_wish_list_summary, adds it to parent if asked, then calls bind. bind finds
 * iconDelete and then titleText, and throws NullPointerException naming whichever is absent first.
 */
package bbm.wishlists.databinding;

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
import bbm.wishlists.R;
import java.lang.NullPointerException;
import java.lang.Override;

public final class ItemWishListSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconDelete;

  @NonNull
  public final TextView titleText;

  private ItemWishListSummaryBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconDelete,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconDelete = iconDelete;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWishListSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWishListSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row layout params of the parent's type.
    // A caller asking to attach must supply a non-null parent.
    View root = inflater.inflate(R.layout.item_wish_list_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWishListSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If iconDelete is missing, titleText is never searched, so the message names iconDelete
      // even when both views are absent.
      id = R.id.iconDelete;
      ImageView iconDelete = ViewBindings.findChildViewById(rootView, id);
      if (iconDelete == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root must be a LinearLayout or the cast
      // throws.
      return new ItemWishListSummaryBinding((LinearLayout) rootView, iconDelete, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
