/*
 * Binds a LinearLayout product info section: a features view, two ProductInfoView instances, a
 * details layout, a divider, and a footer layout with its text. bind looks up seven IDs in a fixed
 * order and throws on the first that is absent, naming it by resource name. Because the fields use
 * custom view types, a view of another class under one of these IDs fails with ClassCastException
 * at its assignment rather than with the missing-view message.
 */
package app.productdetails.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bbm.browse.product.details.view.DescriptionFeaturesView;
import bbm.browse.product.details.view.ProductInfoView;
import bbm.browse.R;

public final class ProductInfoBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final View dividerView;

   @NonNull
   public final DescriptionFeaturesView featuresView;

   @NonNull
   public final LinearLayout detailsLayout;

   @NonNull
   public final LinearLayout footerLayout;

   @NonNull
   public final ProductInfoView infoView;

   @NonNull
   public final TextView footerText;

   /**
    * A second ProductInfoView, looked up separately under R.id.secondInfoView.
    */
   @NonNull
   public final ProductInfoView secondInfoView;

   private ProductInfoBinding(@NonNull LinearLayout rootView,
           @NonNull DescriptionFeaturesView featuresView, @NonNull ProductInfoView infoView,
           @NonNull LinearLayout detailsLayout, @NonNull View dividerView,
           @NonNull ProductInfoView secondInfoView, @NonNull LinearLayout footerLayout,
           @NonNull TextView footerText) {
      this.rootView = rootView;
      this.featuresView = featuresView;
      this.infoView = infoView;
      this.detailsLayout = detailsLayout;
      this.dividerView = dividerView;
      this.secondInfoView = secondInfoView;
      this.footerLayout = footerLayout;
      this.footerText = footerText;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ProductInfoBinding bind(@NonNull View rootView) {
      int id;
      // id holds the ID under search at each step, so a break leaves the message pointing at that
      // view and the later lookups are skipped.
      missingId: {
         id = R.id.featuresView;
         DescriptionFeaturesView featuresView = ViewBindings.findChildViewById(rootView, id);
         if (featuresView == null) {
            break missingId;
         }

         id = R.id.infoView;
         ProductInfoView infoView = ViewBindings.findChildViewById(rootView, id);
         if (infoView == null) {
            break missingId;
         }

         id = R.id.detailsLayout;
         LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
         if (detailsLayout == null) {
            break missingId;
         }

         // dividerView is typed as plain View, so a view of any class under this ID is accepted.
         id = R.id.dividerView;
         View dividerView = ViewBindings.findChildViewById(rootView, id);
         if (dividerView == null) {
            break missingId;
         }

         id = R.id.secondInfoView;
         ProductInfoView secondInfoView = ViewBindings.findChildViewById(rootView, id);
         if (secondInfoView == null) {
            break missingId;
         }

         id = R.id.footerLayout;
         LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
         if (footerLayout == null) {
            break missingId;
         }

         // footerText comes from R.id.infoFooter and is searched for under rootView, not under
         // footerLayout.
         id = R.id.infoFooter;
         TextView footerText = ViewBindings.findChildViewById(rootView, id);
         if (footerText == null) {
            break missingId;
         }

         return new ProductInfoBinding((LinearLayout) rootView, featuresView, infoView,
             detailsLayout, dividerView, secondInfoView, footerLayout, footerText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
