// Generated-style view binding for res/layout/item_wish_list_details.xml.
package bbm.wishlists.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnerix.bbm.app.view.BasketItemQuantityEditText;
import bbm.wishlists.R;

/**
 * One row of the wish-list details: image, title, price, info message, quantity editor and add and
 * delete buttons under a LinearLayout root. WishlistDetailsAdapter creates one per view holder
 * through inflate and writes the current entry into these fields on each bind.
 */
public final class ItemWishListDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView messageText;

  /**
   * A custom quantity field. The adapter sets its quantity and replaces its QuantityListener on
   * every bind.
   */
  @NonNull
  public final BasketItemQuantityEditText quantityEditText;

  @NonNull
  public final Button addToBasketButton;

  @NonNull
  public final Button deleteButton;

  private ItemWishListDetailsBinding(LinearLayout rootView, ImageView itemImage, TextView itemTitle, TextView priceText, TextView messageText, BasketItemQuantityEditText quantityEditText, Button addToBasketButton, Button deleteButton) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
    this.priceText = priceText;
    this.messageText = messageText;
    this.quantityEditText = quantityEditText;
    this.addToBasketButton = addToBasketButton;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWishListDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the row layout params of the parent's type
    // without adding it. The adapter also passes attachToParent false, because RecyclerView adds
    // row views itself. With true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_wish_list_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWishListDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so breaking on the first null leaves that view's id for
    // the message after the block, and the remaining views are not searched. For example, a row
    // layout without deleteButton fails with a message naming deleteButton, but only after the six
    // earlier views were found.
    missingId: {
      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }
      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }
      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.quantityEditText;
      BasketItemQuantityEditText quantityEditText = ViewBindings.findChildViewById(rootView, id);
      if (quantityEditText == null) {
        break missingId;
      }
      id = R.id.addToBasketButton;
      Button addToBasketButton = ViewBindings.findChildViewById(rootView, id);
      if (addToBasketButton == null) {
        break missingId;
      }
      id = R.id.deleteButton;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }
      // A root other than a LinearLayout makes this cast throw ClassCastException.
      return new ItemWishListDetailsBinding((LinearLayout) rootView, itemImage, itemTitle, priceText, messageText, quantityEditText, addToBasketButton, deleteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
