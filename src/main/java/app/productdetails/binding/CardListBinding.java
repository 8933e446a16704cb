/*
 * Binds a LinearLayout screen made of a thumbnail image, an overlay layout, a card and a
 * RecyclerView list, each looked up by ID in bind. The root plays two roles: it is both the
 * binding's root and the contentLayout field, so both names refer to one object.
 */
package app.productdetails.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bbm.browse.R;

public final class CardListBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final CardView card;

   @NonNull
   public final LinearLayout contentLayout;

   @NonNull
   public final RecyclerView itemList;

   @NonNull
   public final RelativeLayout overlayLayout;

   @NonNull
   public final AppCompatImageView thumbnail;

   private CardListBinding(@NonNull LinearLayout rootView,
           @NonNull AppCompatImageView thumbnail, @NonNull RelativeLayout overlayLayout,
           @NonNull CardView card, @NonNull LinearLayout contentLayout,
           @NonNull RecyclerView itemList) {
      this.rootView = rootView;
      this.thumbnail = thumbnail;
      this.overlayLayout = overlayLayout;
      this.card = card;
      this.contentLayout = contentLayout;
      this.itemList = itemList;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static CardListBinding bind(@NonNull View rootView) {
      int id;
      // IDs are checked in the order thumbnail, overlayLayout, card, itemList; id is set before
      // each search so a break leaves it naming the view that failed.
      missingId: {
         id = R.id.thumbnail;
         AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
         if (thumbnail == null) {
            break missingId;
         }

         id = R.id.overlayLayout;
         RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
         if (overlayLayout == null) {
            break missingId;
         }

         id = R.id.card;
         CardView card = ViewBindings.findChildViewById(rootView, id);
         if (card == null) {
            break missingId;
         }

         // contentLayout is not searched for; it is the root cast to LinearLayout, so it never
         // takes the missing-ID path, and a root of another type fails here with
         // ClassCastException before itemList is checked.
         LinearLayout contentLayout = (LinearLayout) rootView;

         id = R.id.itemList;
         RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
         if (itemList == null) {
            break missingId;
         }

         // The same root object is passed twice, once as the root and once as contentLayout.
         return new CardListBinding((LinearLayout) rootView, thumbnail, overlayLayout, card,
             contentLayout, itemList);
      }
      // Reached only through a break above; id then holds the last ID tried, for example R.id.card
      // if the card was the first view not found.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
