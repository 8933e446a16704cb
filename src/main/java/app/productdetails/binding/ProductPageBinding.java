/*
 * Binds a scrolling product page: title, price and footer texts, an extras layout, a complaint
 * view, and five sections, each wrapped in its own nested binding. Four sections use
 * MotionDetailBinding and the review section uses MotionFullDetailBinding; each section view is
 * found by ID and then passed to that class's bind, interleaved with the plain lookups. The root
 * ScrollView is cast once and serves as both the root and contentScroll.
 */
package app.productdetails.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnerix.bbm.app.view.WeeeComplaintView;
import bbm.browse.R;

public final class ProductPageBinding implements ViewBinding {
   /**
    * Returned by getRoot; bind passes the same object here and to contentScroll.
    */
   @NonNull
   private final ScrollView rootScroll;

   @NonNull
   public final MotionDetailBinding shippingSection;

   @NonNull
   public final MotionDetailBinding descriptionSection;

   @NonNull
   public final TextView priceText;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final MotionFullDetailBinding reviewSection;

   @NonNull
   public final ScrollView contentScroll;

   @NonNull
   public final MotionDetailBinding returnsSection;

   @NonNull
   public final TextView footerText;

   @NonNull
   public final WeeeComplaintView complaintView;

   @NonNull
   public final LinearLayout extrasLayout;

   @NonNull
   public final MotionDetailBinding specsSection;

   private ProductPageBinding(@NonNull ScrollView rootScroll,
           @NonNull TextView titleText, @NonNull MotionDetailBinding descriptionSection,
           @NonNull MotionFullDetailBinding reviewSection,
           @NonNull MotionDetailBinding specsSection, @NonNull ScrollView contentScroll,
           @NonNull TextView footerText, @NonNull LinearLayout extrasLayout,
           @NonNull MotionDetailBinding shippingSection, @NonNull TextView priceText,
           @NonNull MotionDetailBinding returnsSection,
           @NonNull WeeeComplaintView complaintView) {
      this.rootScroll = rootScroll;
      this.titleText = titleText;
      this.descriptionSection = descriptionSection;
      this.reviewSection = reviewSection;
      this.specsSection = specsSection;
      this.contentScroll = contentScroll;
      this.footerText = footerText;
      this.extrasLayout = extrasLayout;
      this.shippingSection = shippingSection;
      this.priceText = priceText;
      this.returnsSection = returnsSection;
      this.complaintView = complaintView;
   }

   @NonNull
   @Override
   public ScrollView getRoot() {
      return rootScroll;
   }

   @NonNull
   public static ProductPageBinding bind(@NonNull View rootView) {
      int id;
      // Lookups run in the order title, description, review, specs, footer, extras, shipping,
      // price, returns, complaint, with the root cast between specs and footer; id is set before
      // each so the first missing one is named.
      missingId: {
         id = R.id.pageTitle;
         TextView titleText = ViewBindings.findChildViewById(rootView, id);
         if (titleText == null) {
            break missingId;
         }

         id = R.id.descriptionSection;
         View descriptionSection = ViewBindings.findChildViewById(rootView, id);
         if (descriptionSection == null) {
            break missingId;
         }
         // The section view reaches MotionDetailBinding.bind only after it is confirmed non-null,
         // so the nested bind is never handed null.
         MotionDetailBinding descriptionSectionBinding = MotionDetailBinding.bind(descriptionSection);

         id = R.id.reviewSection;
         View reviewSection = ViewBindings.findChildViewById(rootView, id);
         if (reviewSection == null) {
            break missingId;
         }
         MotionFullDetailBinding reviewSectionBinding = MotionFullDetailBinding.bind(reviewSection);

         id = R.id.specsSection;
         View specsSection = ViewBindings.findChildViewById(rootView, id);
         if (specsSection == null) {
            break missingId;
         }
         MotionDetailBinding specsSectionBinding = MotionDetailBinding.bind(specsSection);

         // The ScrollView cast sits in the middle, so a root of another type gets through the
         // first four lookups and their nested binds, then fails here with ClassCastException.
         ScrollView contentScroll = (ScrollView) rootView;

         id = R.id.pageFooter;
         TextView footerText = ViewBindings.findChildViewById(rootView, id);
         if (footerText == null) {
            break missingId;
         }

         id = R.id.extrasLayout;
         LinearLayout extrasLayout = ViewBindings.findChildViewById(rootView, id);
         if (extrasLayout == null) {
            break missingId;
         }

         id = R.id.shippingSection;
         View shippingSection = ViewBindings.findChildViewById(rootView, id);
         if (shippingSection == null) {
            break missingId;
         }
         MotionDetailBinding shippingSectionBinding = MotionDetailBinding.bind(shippingSection);

         id = R.id.pagePrice;
         TextView priceText = ViewBindings.findChildViewById(rootView, id);
         if (priceText == null) {
            break missingId;
         }

         id = R.id.returnsSection;
         View returnsSection = ViewBindings.findChildViewById(rootView, id);
         if (returnsSection == null) {
            break missingId;
         }
         MotionDetailBinding returnsSectionBinding = MotionDetailBinding.bind(returnsSection);

         id = R.id.complaintView;
         WeeeComplaintView complaintView = ViewBindings.findChildViewById(rootView, id);
         if (complaintView == null) {
            break missingId;
         }

         // contentScroll is passed first as rootScroll and again as contentScroll.
         return new ProductPageBinding(contentScroll, titleText, descriptionSectionBinding,
             reviewSectionBinding, specsSectionBinding, contentScroll, footerText, extrasLayout,
             shippingSectionBinding, priceText, returnsSectionBinding, complaintView);
      }
      // Example: if the page has every view except the returns section, id is R.id.returnsSection
      // here, the message ends with that ID's resource name, and the complaint view is never
      // searched.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
