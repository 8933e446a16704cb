/*
 * Binds the orderCard layout, whose root is a CardView, to a nested header binding and six
 * widgets: four text views, an OrderStatusView and a button. inflate creates the layout, attaches
 * it when asked and calls bind. bind first finds the view under cardHeader and binds it with
 * ThumbnailHeaderBinding, then finds the remaining children in declaration order. The first one
 * missing stops the lookups, and its resource name goes into the thrown NullPointerException; the
 * private constructor is reached only when all seven are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bbm.orderhistory.history.widget.OrderStatusView;

import resources.ResourceIds;
import resources.ResourceLayouts;

public final class OrderCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Built by ThumbnailHeaderBinding.bind, which exposes the header's root both through getRoot and
   * as its container field.
   */
  @NonNull
  public final ThumbnailHeaderBinding header;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  /**
   * Looked up with the custom OrderStatusView type, so the view under statusView must be of that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final OrderStatusView statusView;

  @NonNull
  public final Button actionButton;

  private OrderCardBinding(@NonNull CardView rootView, @NonNull ThumbnailHeaderBinding header,
      @NonNull TextView dateText, @NonNull TextView priceText, @NonNull TextView statusText,
      @NonNull TextView titleText, @NonNull OrderStatusView statusView,
      @NonNull Button actionButton) {
    this.rootView = rootView;
    this.header = header;
    this.dateText = dateText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.titleText = titleText;
    this.statusView = statusView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below is what attaches the card, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(ResourceLayouts.orderCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCardBinding bind(@NonNull View rootView) {
    // On a missing child, leaves the block with its id for the error below.
    int id;
    missingId: {
      id = ResourceIds.cardHeader;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header binding casts the header view to LinearLayout and needs headerImage and
      // headerText below it, all before the date text is looked up.
      ThumbnailHeaderBinding binding_header = ThumbnailHeaderBinding.bind(header);

      id = ResourceIds.cardDateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ResourceIds.cardPriceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.cardStatusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIds.cardTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.statusView;
      OrderStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = ResourceIds.cardButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The card root must be a CardView, or this cast throws ClassCastException.
      return new OrderCardBinding((CardView) rootView, binding_header, dateText, priceText,
          statusText, titleText, statusView, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
