/*
 * Binds a single caption TextView. inflateInto adds the layout straight into the given parent and
 * binds the parent, so the binding's root is the caller's own view group rather than a view
 * created from the layout.
 */
package app.productdetails.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.analytics.search.AppointmentLayoutIds;
import bbm.browse.R;

public final class CaptionBinding implements ViewBinding {
   @NonNull
   private final View rootView;

   @NonNull
   public final TextView captionText;

   private CaptionBinding(@NonNull View rootView, @NonNull TextView captionText) {
      this.rootView = rootView;
      this.captionText = captionText;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

   @NonNull
   public static CaptionBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         id = R.id.captionText;
         TextView captionText = ViewBindings.findChildViewById(rootView, id);
         if (captionText == null) {
            break missingId;
         }

         return new CaptionBinding(rootView, captionText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static CaptionBinding inflateInto(@NonNull LayoutInflater inflater,
           @NonNull ViewGroup parent) {
      // A null parent is rejected with a NullPointerException named parent before anything is
      // inflated, even though the parameter is marked NonNull.
      if (parent == null) {
         throw new NullPointerException("parent");
      }
      // This two-argument inflate attaches the inflated content to parent and returns parent, so
      // its result is not kept.
      inflater.inflate(AppointmentLayoutIds.caption, parent);
      // Binding parent makes getRoot return the caller's view group, and captionText is searched
      // for under parent.
      return bind(parent);
   }
}
