/*
 * Binds a view group root holding a WebView; the root also serves as the container field.
 */
package app.productdetails.binding;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bbm.browse.R;

public final class WebContentBinding implements ViewBinding {
   @NonNull
   private final ViewGroup rootView;

   @NonNull
   public final ViewGroup container;

   @NonNull
   public final WebView webView;

   private WebContentBinding(@NonNull ViewGroup rootView, @NonNull ViewGroup container,
           @NonNull WebView webView) {
      this.rootView = rootView;
      this.container = container;
      this.webView = webView;
   }

   @NonNull
   @Override
   public ViewGroup getRoot() {
      return rootView;
   }

   @NonNull
   public static WebContentBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         // The root is cast to ViewGroup before the lookup, so a root that is not a ViewGroup
         // throws ClassCastException and never reaches the missing-ID message.
         @SuppressWarnings("UnnecessaryLocalVariable")
         ViewGroup container = (ViewGroup) rootView;

         id = R.id.webView;
         WebView webView = ViewBindings.findChildViewById(rootView, id);
         if (webView == null) {
            break missingId;
         }

         // container is passed twice, as the root and as the container field.
         return new WebContentBinding(container, container, webView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
