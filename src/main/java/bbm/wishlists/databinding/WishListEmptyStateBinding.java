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
 * The empty-state block inside the wish-list details screen: a LinearLayout with a title, a
 * message and an action button. FragmentWishListDetailsBinding creates it by calling bind on its
 * emptyState child, so a missing view here also makes that outer bind fail.
 */
public final class WishListEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button actionButton;

  private WishListEmptyStateBinding(LinearLayout rootView, TextView titleText, TextView messageText, Button actionButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WishListEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so breaking out keeps the first missing view's id for
    // the exception message. For example, with no messageText, actionButton is never looked up and
    // messageText is the one named.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      // The root cast needs a LinearLayout and throws ClassCastException otherwise.
      return new WishListEmptyStateBinding((LinearLayout) rootView, titleText, messageText, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
