// Generated-style view binding for res/layout/fragment_categories.xml.
package com.velnerix.bbm.categories.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.browse.databinding.ViewClearSearchButtonBinding;
import com.velnerix.bbm.categories.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Holds the LinearLayout root, the flipper and the recycler view as plain views. It also holds
 * five included layouts (clear search, filter, loader, back, sort) as nested bindings, so their
 * inner views are reached through those fields.
 */
public final class FragmentCategoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewClearSearchButtonBinding clearSearchBinding;

  @NonNull
  public final ViewCategoriesFilterButtonBinding filterBinding;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final ViewCategoriesLoaderBinding loaderBinding;

  @NonNull
  public final ViewCategoriesBackButtonBinding navigateBackBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewCategoriesSortButtonBinding sortBinding;

  /**
   * Private, so instances come only from bind, which passes every argument non-null.
   */
  private FragmentCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull ViewClearSearchButtonBinding clearSearchBinding,
      @NonNull ViewCategoriesFilterButtonBinding filterBinding, @NonNull ViewFlipper flipper,
      @NonNull ViewCategoriesLoaderBinding loaderBinding,
      @NonNull ViewCategoriesBackButtonBinding navigateBackBinding,
      @NonNull RecyclerView recyclerView, @NonNull ViewCategoriesSortButtonBinding sortBinding) {
    this.rootView = rootView;
    this.clearSearchBinding = clearSearchBinding;
    this.filterBinding = filterBinding;
    this.flipper = flipper;
    this.loaderBinding = loaderBinding;
    this.navigateBackBinding = navigateBackBinding;
    this.recyclerView = recyclerView;
    this.sortBinding = sortBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoriesBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after any break, the error path below can still read
    // which id failed.
    int id;
    // The labelled block lets any of the seven failed lookups jump straight to the shared error
    // below with one break, instead of nesting seven ifs.
    missingId: {
      id = R.id.clearSearchBinding;
      View clearSearchBinding = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchBinding == null) {
        break missingId;
      }
      // Each included view becomes its own binding right after it is found, before the next id is
      // looked up, so the nested binds run in the same order as the lookups.
      ViewClearSearchButtonBinding binding_clearSearchBinding = ViewClearSearchButtonBinding.bind(clearSearchBinding);
      id = R.id.filterBinding;
      View filterBinding = ViewBindings.findChildViewById(rootView, id);
      if (filterBinding == null) {
        break missingId;
      }
      ViewCategoriesFilterButtonBinding binding_filterBinding = ViewCategoriesFilterButtonBinding.bind(filterBinding);
      id = R.id.flipper;
      // The flipper and the recycler view are kept as found, with no nested bind, because they are
      // used directly rather than as included layouts.
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }
      id = R.id.loaderBinding;
      View loaderBinding = ViewBindings.findChildViewById(rootView, id);
      if (loaderBinding == null) {
        break missingId;
      }
      ViewCategoriesLoaderBinding binding_loaderBinding = ViewCategoriesLoaderBinding.bind(loaderBinding);
      id = R.id.navigateBackBinding;
      View navigateBackBinding = ViewBindings.findChildViewById(rootView, id);
      if (navigateBackBinding == null) {
        break missingId;
      }
      ViewCategoriesBackButtonBinding binding_navigateBackBinding = ViewCategoriesBackButtonBinding.bind(navigateBackBinding);
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.sortBinding;
      View sortBinding = ViewBindings.findChildViewById(rootView, id);
      if (sortBinding == null) {
        break missingId;
      }
      ViewCategoriesSortButtonBinding binding_sortBinding = ViewCategoriesSortButtonBinding.bind(sortBinding);
      // Reached only when all seven lookups succeed. The root is cast to LinearLayout, so a root
      // of any other type throws ClassCastException here.
      return new FragmentCategoriesBinding((LinearLayout) rootView, binding_clearSearchBinding,
          binding_filterBinding, flipper, binding_loaderBinding, binding_navigateBackBinding,
          recyclerView, binding_sortBinding);
    }
    // Every break lands here. For example, if the first three views exist but loaderBinding does
    // not, id is R.id.loaderBinding and the NullPointerException message carries that resource's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
