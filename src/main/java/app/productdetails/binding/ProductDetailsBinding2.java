/*
 * Binds a LinearLayout details screen: a header layout, cover image, title, thumbnail
 * RecyclerView, price, a badge layout with its icon and text, and a footer. bind checks nine IDs
 * one after another and builds the binding only when every one is found; the first missing view
 * stops the search and is named in a NullPointerException. The fields are final and set once, so
 * the binding holds the views present at bind time.
 */
package app.productdetails.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bbm.browse.R;

public final class ProductDetailsBinding2 implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final ImageView badgeIcon;

   @NonNull
   public final TextView badgeText;

   @NonNull
   public final TextView footerText;

   @NonNull
   public final LinearLayout headerLayout;

   @NonNull
   public final ImageView coverImage;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final RecyclerView thumbnailList;

   @NonNull
   public final TextView priceText;

   @NonNull
   public final LinearLayout badgeLayout;

   /**
    * Private, so bind is the only way to create an instance; the parameters follow the lookup
    * order in bind rather than the field declaration order.
    */
   private ProductDetailsBinding2(@NonNull LinearLayout rootView,
           @NonNull LinearLayout headerLayout, @NonNull ImageView coverImage,
           @NonNull TextView titleText, @NonNull RecyclerView thumbnailList,
           @NonNull TextView priceText, @NonNull LinearLayout badgeLayout,
           @NonNull ImageView badgeIcon, @NonNull TextView badgeText, @NonNull TextView footerText) {
      this.rootView = rootView;
      this.headerLayout = headerLayout;
      this.coverImage = coverImage;
      this.titleText = titleText;
      this.thumbnailList = thumbnailList;
      this.priceText = priceText;
      this.badgeLayout = badgeLayout;
      this.badgeIcon = badgeIcon;
      this.badgeText = badgeText;
      this.footerText = footerText;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ProductDetailsBinding2 bind(@NonNull View rootView) {
      int id;
      // Each step writes id, searches, then breaks on null; because every search after a break is
      // skipped, only one missing view is reported even when several are absent. Example: with
      // both the badge icon and the footer absent, id is R.id.badgeIcon at the break.
      missingId: {
         id = R.id.headerLayout;
         LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
         if (headerLayout == null) {
            break missingId;
         }

         id = R.id.coverImage;
         ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
         if (coverImage == null) {
            break missingId;
         }

         // titleText comes from R.id.detailsTitle and priceText below from R.id.detailsPrice, so
         // the field names and IDs differ.
         id = R.id.detailsTitle;
         TextView titleText = ViewBindings.findChildViewById(rootView, id);
         if (titleText == null) {
            break missingId;
         }

         id = R.id.thumbnailList;
         RecyclerView thumbnailList = ViewBindings.findChildViewById(rootView, id);
         if (thumbnailList == null) {
            break missingId;
         }

         id = R.id.detailsPrice;
         TextView priceText = ViewBindings.findChildViewById(rootView, id);
         if (priceText == null) {
            break missingId;
         }

         // The badge layout, icon and text are each searched for under rootView, not under
         // badgeLayout.
         id = R.id.badgeLayout;
         LinearLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
         if (badgeLayout == null) {
            break missingId;
         }

         id = R.id.badgeIcon;
         ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
         if (badgeIcon == null) {
            break missingId;
         }

         id = R.id.badgeText;
         TextView badgeText = ViewBindings.findChildViewById(rootView, id);
         if (badgeText == null) {
            break missingId;
         }

         id = R.id.detailsFooter;
         TextView footerText = ViewBindings.findChildViewById(rootView, id);
         if (footerText == null) {
            break missingId;
         }

         return new ProductDetailsBinding2((LinearLayout) rootView, headerLayout, coverImage,
             titleText, thumbnailList, priceText, badgeLayout, badgeIcon, badgeText, footerText);
      }
      // The message is the fixed prefix followed by the full resource name returned by
      // getResourceName.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
