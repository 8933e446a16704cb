// Generated-style view binding.
package bbm.wishlists.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.wishlists.R;

/**
 * The summary block of the wish-list details screen: a total text and an add-all button under a
 * LinearLayout. FragmentWishListDetailsBinding creates it by binding its summaryBlock child, so
 * that outer bind fails if this one throws.
 */
public final class WishListSummaryBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final Button addAllButton;

  private WishListSummaryBlockBinding(LinearLayout rootView, TextView totalText, Button addAllButton) {
    this.rootView = rootView;
    this.totalText = totalText;
    this.addAllButton = addAllButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WishListSummaryBlockBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search. If totalText is missing, the break reports totalText and
    // addAllButton is not searched.
    missingId: {
      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }
      id = R.id.addAllButton;
      Button addAllButton = ViewBindings.findChildViewById(rootView, id);
      if (addAllButton == null) {
        break missingId;
      }
      // The root must be a LinearLayout or this cast throws.
      return new WishListSummaryBlockBinding((LinearLayout) rootView, totalText, addAllButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
