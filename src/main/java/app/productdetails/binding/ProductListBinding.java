/*
 * Binds a LinearLayout list screen: empty and loading placeholder views, a main RecyclerView, a
 * toolbar section, a side RecyclerView and a title. The toolbar section is not held as a plain
 * view; bind finds it by ID and then hands it to TextLabelBinding.bind, so that nested binding is
 * built before the remaining views here are checked.
 */
package app.productdetails.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import binding.TextLabelBinding;
import bbm.browse.R;

public final class ProductListBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final View emptyView;

   @NonNull
   public final View loadingView;

   @NonNull
   public final RecyclerView listView;

   /**
    * A nested binding, not a view; it is built from the view found under R.id.toolbarSection.
    */
   @NonNull
   public final TextLabelBinding toolbarSection;

   @NonNull
   public final RecyclerView sideList;

   @NonNull
   public final TextView titleText;

   private ProductListBinding(@NonNull LinearLayout rootView, @NonNull View emptyView,
           @NonNull View loadingView, @NonNull RecyclerView listView,
           @NonNull TextLabelBinding toolbarSection, @NonNull RecyclerView sideList,
           @NonNull TextView titleText) {
      this.rootView = rootView;
      this.emptyView = emptyView;
      this.loadingView = loadingView;
      this.listView = listView;
      this.toolbarSection = toolbarSection;
      this.sideList = sideList;
      this.titleText = titleText;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ProductListBinding bind(@NonNull View rootView) {
      int id;
      // Lookups run in the order empty, loading, list, toolbar, side list, title; id tracks the
      // current ID for the error path.
      missingId: {
         id = R.id.emptyView;
         View emptyView = ViewBindings.findChildViewById(rootView, id);
         if (emptyView == null) {
            break missingId;
         }

         id = R.id.loadingView;
         View loadingView = ViewBindings.findChildViewById(rootView, id);
         if (loadingView == null) {
            break missingId;
         }

         id = R.id.listView;
         RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
         if (listView == null) {
            break missingId;
         }

         id = R.id.toolbarSection;
         View toolbarSection = ViewBindings.findChildViewById(rootView, id);
         if (toolbarSection == null) {
            break missingId;
         }
         // Runs only after the section view is known to be non-null, and before sideList and
         // titleText are searched.
         TextLabelBinding toolbarSectionBinding = TextLabelBinding.bind(toolbarSection);

         id = R.id.sideList;
         RecyclerView sideList = ViewBindings.findChildViewById(rootView, id);
         if (sideList == null) {
            break missingId;
         }

         id = R.id.titleText;
         TextView titleText = ViewBindings.findChildViewById(rootView, id);
         if (titleText == null) {
            break missingId;
         }

         // The nested binding, not the raw section view, is stored.
         return new ProductListBinding((LinearLayout) rootView, emptyView, loadingView, listView,
             toolbarSectionBinding, sideList, titleText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
