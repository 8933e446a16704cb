/*
 * Binds a LinearLayout banner and its message TextView; the banner root also serves as the
 * container field.
 */
package app.productdetails.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bbm.browse.R;

public final class InfoBannerBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final LinearLayout container;

   @NonNull
   public final TextView messageText;

   private InfoBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText,
           @NonNull LinearLayout container) {
      this.rootView = rootView;
      this.messageText = messageText;
      this.container = container;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static InfoBannerBinding bind(@NonNull View rootView) {
      int id;
      // id is assigned before the lookup so that, on a break, the message below names
      // R.id.bannerMessage.
      missingId: {
         id = R.id.bannerMessage;
         TextView messageText = ViewBindings.findChildViewById(rootView, id);
         if (messageText == null) {
            break missingId;
         }

         // container is the root cast rather than a separate lookup, so getRoot and container
         // return the same LinearLayout.
         LinearLayout container = (LinearLayout) rootView;
         return new InfoBannerBinding((LinearLayout) rootView, messageText, container);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
