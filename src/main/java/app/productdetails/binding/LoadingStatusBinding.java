/*
 * Binds a LinearLayout status panel with a message text, a progress bar and a status text. inflate
 * creates it from AppointmentLayoutIds.loadingStatus and hands the new root to bind, which checks
 * each child in turn and throws on the first absent one.
 */
package app.productdetails.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.analytics.search.AppointmentLayoutIds;
import bbm.browse.R;

public final class LoadingStatusBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView messageText;

   @NonNull
   public final ProgressBar progressBar;

   @NonNull
   public final TextView statusText;

   private LoadingStatusBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText,
           @NonNull ProgressBar progressBar, @NonNull TextView statusText) {
      this.rootView = rootView;
      this.messageText = messageText;
      this.progressBar = progressBar;
      this.statusText = statusText;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static LoadingStatusBinding bind(@NonNull View rootView) {
      int id;
      // Lookups run message, progress bar, status text; id keeps the ID of the view being looked
      // for, so the first one missing is the one reported.
      missingId: {
         id = R.id.statusMessage;
         TextView messageText = ViewBindings.findChildViewById(rootView, id);
         if (messageText == null) {
            break missingId;
         }

         id = R.id.progressBar;
         ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
         if (progressBar == null) {
            break missingId;
         }

         // statusText is found under the ID R.id.titleText, so changing that ID in the layout
         // affects this field.
         id = R.id.titleText;
         TextView statusText = ViewBindings.findChildViewById(rootView, id);
         if (statusText == null) {
            break missingId;
         }

         return new LoadingStatusBinding((LinearLayout) rootView, messageText, progressBar,
             statusText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static LoadingStatusBinding inflate(@NonNull LayoutInflater inflater,
           @NonNull ViewGroup parent, boolean attachToParent) {
      // parent supplies layout parameters only; with attachToParent false the caller gets a
      // detached root and must add it itself.
      View root = inflater.inflate(AppointmentLayoutIds.loadingStatus, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // bind runs after any addView, so a missing child throws with the view already attached to
      // parent.
      return bind(root);
   }
}
