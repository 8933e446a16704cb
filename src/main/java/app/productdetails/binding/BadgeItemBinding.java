/*
 * Holds the title, icon and subtitle views of a RelativeLayout row, each found once by ID. inflate
 * builds the view tree from AppointmentLayoutIds.badgeItem and passes it to bind, which checks the
 * three children in order and fails on the first one that is absent.
 */
package app.productdetails.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.analytics.search.AppointmentLayoutIds;
import bbm.browse.R;

public final class BadgeItemBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final ImageView iconView;

   @NonNull
   public final TextView subtitleText;

   @NonNull
   public final TextView titleText;

   private BadgeItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
           @NonNull ImageView iconView, @NonNull TextView subtitleText) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.iconView = iconView;
      this.subtitleText = subtitleText;
   }

   @NonNull
   @Override
   public RelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static BadgeItemBinding bind(@NonNull View rootView) {
      int id;
      // The lookups run in the order title, icon, subtitle, and the first null one stops the
      // search. Example: if the icon is absent, id equals R.id.itemIcon at the break and the
      // subtitle is never searched.
      missingId: {
         id = R.id.itemTitle;
         TextView titleText = ViewBindings.findChildViewById(rootView, id);
         if (titleText == null) {
            break missingId;
         }

         id = R.id.itemIcon;
         ImageView iconView = ViewBindings.findChildViewById(rootView, id);
         if (iconView == null) {
            break missingId;
         }

         id = R.id.itemSubtitle;
         TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
         if (subtitleText == null) {
            break missingId;
         }

         return new BadgeItemBinding((RelativeLayout) rootView, titleText, iconView, subtitleText);
      }
      // getResourceName turns the numeric ID into its resource name, so the message says which
      // view is missing.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static BadgeItemBinding inflate(@NonNull LayoutInflater inflater,
           @NonNull ViewGroup parent, boolean attachToParent) {
      // Passing parent with false lets the inflater take layout parameters from parent without
      // adding the view; the addView below attaches it only when the caller asks.
      View root = inflater.inflate(AppointmentLayoutIds.badgeItem, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // bind is given the inflated row, not parent, so getRoot on the result returns the row from
      // the layout.
      return bind(root);
   }
}
