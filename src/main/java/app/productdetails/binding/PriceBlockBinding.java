/*
 * Binds a ConstraintLayout price block holding the current price, old price and discount texts.
 * The root is cast once and used both as the binding's root and as the container field.
 */
package app.productdetails.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bbm.browse.R;

public final class PriceBlockBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ConstraintLayout container;

   @NonNull
   public final TextView discountText;

   @NonNull
   public final TextView oldPriceText;

   @NonNull
   public final TextView priceText;

   private PriceBlockBinding(@NonNull ConstraintLayout rootView,
           @NonNull ConstraintLayout container, @NonNull TextView priceText,
           @NonNull TextView oldPriceText, @NonNull TextView discountText) {
      this.rootView = rootView;
      this.container = container;
      this.priceText = priceText;
      this.oldPriceText = oldPriceText;
      this.discountText = discountText;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static PriceBlockBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         // The cast comes first, so a root that is not a ConstraintLayout throws
         // ClassCastException before any ID is tried.
         ConstraintLayout container = (ConstraintLayout) rootView;
         // Checked in the order current price, old price, discount. Example: with only the old
         // price absent, id ends as R.id.oldPrice and the discount lookup is skipped.
         id = R.id.currentPrice;
         TextView priceText = ViewBindings.findChildViewById(rootView, id);
         if (priceText == null) {
            break missingId;
         }

         id = R.id.oldPrice;
         TextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
         if (oldPriceText == null) {
            break missingId;
         }

         id = R.id.discountText;
         TextView discountText = ViewBindings.findChildViewById(rootView, id);
         if (discountText == null) {
            break missingId;
         }

         // container goes in twice, as rootView and as the container field.
         return new PriceBlockBinding(container, container, priceText, oldPriceText, discountText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
