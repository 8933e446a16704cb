// Generated-style view binding for res/layout/scan_and_go_basket_product_item.xml.
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.scanandgo.R;
import com.velnerix.bbm.app.view.BasketItemQuantityEditText;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Binds one scan-and-go basket row: the root LinearLayout, its description and price texts, the
 * quantity field and two restriction messages, each message wrapped in its own TextBinding.
 */
public final class ProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView regularPrice;

  @NonNull
  public final View priceChangedIndicator;

  @NonNull
  public final BasketItemQuantityEditText quantityEditText;

  @NonNull
  public final TextBinding firstProductRestrictionMessage;

  @NonNull
  public final TextBinding secondProductRestrictionMessage;

  private ProductItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout productLayout,
      @NonNull TextView productDescription, @NonNull TextView productPrice,
      @NonNull TextView regularPrice, @NonNull View priceChangedIndicator,
      @NonNull BasketItemQuantityEditText quantityEditText,
      @NonNull TextBinding firstProductRestrictionMessage,
      @NonNull TextBinding secondProductRestrictionMessage) {
    this.rootView = rootView;
    this.productLayout = productLayout;
    this.productDescription = productDescription;
    this.productPrice = productPrice;
    this.regularPrice = regularPrice;
    this.priceChangedIndicator = priceChangedIndicator;
    this.quantityEditText = quantityEditText;
    this.firstProductRestrictionMessage = firstProductRestrictionMessage;
    this.secondProductRestrictionMessage = secondProductRestrictionMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the lookup that just ran, so breaking out names the missing view: with
    // the description and price found but no regular price, the exception reports
    // scan_and_go_basket_regular_price.
    missingId: {
      // productLayout is the root itself cast to LinearLayout, so productLayout and rootView end
      // up as the same object; a root of another type throws ClassCastException here, before any
      // id is looked up.
      LinearLayout productLayout = (LinearLayout) rootView;

      id = R.id.scan_and_go_basket_product_description;
      TextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.scan_and_go_basket_product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.scan_and_go_basket_regular_price;
      TextView regularPrice = ViewBindings.findChildViewById(rootView, id);
      if (regularPrice == null) {
        break missingId;
      }

      id = R.id.scan_and_go_basket_price_changed;
      // The indicator is typed as a plain View, so a view of any kind with this id is accepted.
      View priceChangedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (priceChangedIndicator == null) {
        break missingId;
      }

      id = R.id.scan_and_go_basket_quantity;
      // findChildViewById returns whatever type the variable asks for, so a view with this id that
      // is not a BasketItemQuantityEditText throws ClassCastException on this assignment.
      BasketItemQuantityEditText quantityEditText = ViewBindings.findChildViewById(rootView, id);
      if (quantityEditText == null) {
        break missingId;
      }

      id = R.id.scan_and_go_basket_first_restriction;
      // The first message is found as a plain View and then handed to TextBinding.bind. That call
      // runs before the second message is looked up, so a failure inside it comes first.
      View firstProductRestrictionMessage = ViewBindings.findChildViewById(rootView, id);
      if (firstProductRestrictionMessage == null) {
        break missingId;
      }
      TextBinding binding_firstProductRestrictionMessage = TextBinding.bind(firstProductRestrictionMessage);

      id = R.id.scan_and_go_basket_second_restriction;
      View secondProductRestrictionMessage = ViewBindings.findChildViewById(rootView, id);
      if (secondProductRestrictionMessage == null) {
        break missingId;
      }
      TextBinding binding_secondProductRestrictionMessage = TextBinding.bind(secondProductRestrictionMessage);

      // rootView is cast again for the root field; this cast cannot fail, because the same cast
      // already succeeded at the top.
      return new ProductItemBinding((LinearLayout) rootView, productLayout, productDescription,
          productPrice, regularPrice, priceChangedIndicator, quantityEditText,
          binding_firstProductRestrictionMessage, binding_secondProductRestrictionMessage);
    }
    // Reached only through a break, with id set to the lookup that failed; getResourceName gives
    // that id's package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
