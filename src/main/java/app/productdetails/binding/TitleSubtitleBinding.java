/*
 * Binds a LinearLayout with a title and a subtitle TextView. inflate creates it from
 * AppointmentLayoutIds.titleSubtitle, and bind then finds the subtitle first and the title second.
 */
package app.productdetails.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.analytics.search.AppointmentLayoutIds;
import bbm.browse.R;

public final class TitleSubtitleBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView subtitleText;

   @NonNull
   public final TextView titleText;

   private TitleSubtitleBinding(@NonNull LinearLayout rootView, @NonNull TextView subtitleText,
           @NonNull TextView titleText) {
      this.rootView = rootView;
      this.subtitleText = subtitleText;
      this.titleText = titleText;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static TitleSubtitleBinding bind(@NonNull View rootView) {
      int id;
      // The subtitle is looked up before the title; if both are absent, only R.id.subtitleText is
      // reported, since the break skips the title search.
      missingId: {
         id = R.id.subtitleText;
         TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
         if (subtitleText == null) {
            break missingId;
         }

         // titleText comes from R.id.sectionTitle, not from an ID named after the field.
         id = R.id.sectionTitle;
         TextView titleText = ViewBindings.findChildViewById(rootView, id);
         if (titleText == null) {
            break missingId;
         }

         return new TitleSubtitleBinding((LinearLayout) rootView, subtitleText, titleText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static TitleSubtitleBinding inflate(@NonNull LayoutInflater inflater,
           @NonNull ViewGroup parent, boolean attachToParent) {
      // Inflated without attaching, so parent only supplies layout parameters; attachToParent
      // decides whether addView runs.
      View root = inflater.inflate(AppointmentLayoutIds.titleSubtitle, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
