/*
 * Binds a LinearLayout rating summary made of five RatingDistributionView bars, one for each star
 * count from one to five. inflate builds the layout from AppointmentLayoutIds.ratingSummary,
 * attaches it if asked, then calls bind, which checks the bars from one star up to five and throws
 * on the first missing one.
 */
package app.productdetails.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bbm.browse.product.details.view.RatingDistributionView;
import app.analytics.search.AppointmentLayoutIds;
import bbm.browse.R;

public final class RatingSummaryBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final RatingDistributionView fiveStarBar;

   @NonNull
   public final RatingDistributionView fourStarBar;

   @NonNull
   public final RatingDistributionView oneStarBar;

   @NonNull
   public final RatingDistributionView threeStarBar;

   @NonNull
   public final RatingDistributionView twoStarBar;

   /**
    * Takes the bars from one star to five, the same order bind finds them; the fields are declared
    * in a different order, so match them by name, not by position.
    */
   private RatingSummaryBinding(@NonNull LinearLayout rootView,
           @NonNull RatingDistributionView oneStarBar, @NonNull RatingDistributionView twoStarBar,
           @NonNull RatingDistributionView threeStarBar,
           @NonNull RatingDistributionView fourStarBar,
           @NonNull RatingDistributionView fiveStarBar) {
      this.rootView = rootView;
      this.oneStarBar = oneStarBar;
      this.twoStarBar = twoStarBar;
      this.threeStarBar = threeStarBar;
      this.fourStarBar = fourStarBar;
      this.fiveStarBar = fiveStarBar;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static RatingSummaryBinding bind(@NonNull View rootView) {
      int id;
      // Each bar has its own ID and id is updated before every search. Example: a layout lacking
      // the three-star bar fails with R.id.threeStarBar named, and the four- and five-star bars
      // are never looked up.
      missingId: {
         id = R.id.oneStarBar;
         // A view under this ID that is not a RatingDistributionView fails with ClassCastException
         // at this assignment, not with the missing-view message.
         RatingDistributionView oneStarBar = ViewBindings.findChildViewById(rootView, id);
         if (oneStarBar == null) {
            break missingId;
         }

         id = R.id.twoStarBar;
         RatingDistributionView twoStarBar = ViewBindings.findChildViewById(rootView, id);
         if (twoStarBar == null) {
            break missingId;
         }

         id = R.id.threeStarBar;
         RatingDistributionView threeStarBar = ViewBindings.findChildViewById(rootView, id);
         if (threeStarBar == null) {
            break missingId;
         }

         id = R.id.fourStarBar;
         RatingDistributionView fourStarBar = ViewBindings.findChildViewById(rootView, id);
         if (fourStarBar == null) {
            break missingId;
         }

         id = R.id.fiveStarBar;
         RatingDistributionView fiveStarBar = ViewBindings.findChildViewById(rootView, id);
         if (fiveStarBar == null) {
            break missingId;
         }

         return new RatingSummaryBinding((LinearLayout) rootView, oneStarBar, twoStarBar,
             threeStarBar, fourStarBar, fiveStarBar);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static RatingSummaryBinding inflate(@NonNull LayoutInflater inflater,
           @NonNull ViewGroup parent, boolean attachToParent) {
      // Passing false keeps inflate from adding the view while still using parent for layout
      // parameters; the addView below does the attaching when asked.
      View root = inflater.inflate(AppointmentLayoutIds.ratingSummary, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // bind works on the inflated root, so getRoot on the result is that LinearLayout whether or
      // not it was attached.
      return bind(root);
   }
}
