/*
 * Wraps a LinearLayout root and its required action button so callers can reach both directly;
 * bind looks the button up by ID and getRoot returns the root it was built from.
 */
package app.productdetails.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bbm.browse.R;

public final class ActionButtonBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final Button actionButton;

   @NonNull
   public final LinearLayout container;

   private ActionButtonBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
           @NonNull LinearLayout container) {
      this.rootView = rootView;
      this.actionButton = actionButton;
      this.container = container;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActionButtonBinding bind(@NonNull View rootView) {
      int id;
      // Each lookup stores its ID in id before searching, so a break out of this block leaves id
      // naming the view that was not found, and the lines after the block turn that ID into the
      // exception message.
      missingId: {
         id = R.id.actionButton;
         Button actionButton = ViewBindings.findChildViewById(rootView, id);
         if (actionButton == null) {
            break missingId;
         }

         // container is the root itself cast to LinearLayout, not a separate lookup; a root of
         // another type throws ClassCastException here instead of reaching the missing-view
         // message.
         LinearLayout container = (LinearLayout) rootView;
         return new ActionButtonBinding((LinearLayout) rootView, actionButton, container);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
