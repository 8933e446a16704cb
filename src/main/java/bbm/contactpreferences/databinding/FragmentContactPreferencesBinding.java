/*
 * Binds an already-inflated fragment_contact_preferences root, which must be a LinearLayout, to
 * its two rows. Each row is wrapped in an ItemActionNavigateNextBinding. bind finds the rows by id
 * in order and stops at the first missing one, throwing an exception that names it. No inflate
 * method is offered, so callers inflate the layout themselves and pass the view in.
 */
package bbm.contactpreferences.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnerix.bbm.R;
import com.velnerix.bbm.databinding.ItemActionNavigateNextBinding;

/**
 * Typed view holder for fragment_contact_preferences: the marketing preferences row
 * (headerSection) and the push notifications row (footerSection), both item_action_navigate_next.
 */
public final class FragmentContactPreferencesBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view passed in, so getRoot needs no cast at its
   * callers.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemActionNavigateNextBinding headerSection;

  @NonNull
  public final ItemActionNavigateNextBinding footerSection;

  private FragmentContactPreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull ItemActionNavigateNextBinding headerSection,
      @NonNull ItemActionNavigateNextBinding footerSection) {
    this.rootView = rootView;
    this.headerSection = headerSection;
    this.footerSection = footerSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactPreferencesBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a missing row breaks out to the throw, and id still holds that row's id.
    missingId: {
      id = R.id.headerSection;
      View headerSection = ViewBindings.findChildViewById(rootView, id);
      if (headerSection == null) {
        break missingId;
      }
      ItemActionNavigateNextBinding binding_headerSection = ItemActionNavigateNextBinding.bind(headerSection);

      id = R.id.footerSection;
      View footerSection = ViewBindings.findChildViewById(rootView, id);
      if (footerSection == null) {
        break missingId;
      }
      ItemActionNavigateNextBinding binding_footerSection = ItemActionNavigateNextBinding.bind(footerSection);

      // The cast runs only after both rows were found. A root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentContactPreferencesBinding((LinearLayout) rootView, binding_headerSection,
          binding_footerSection);
    }
    // Reached only through a break, with id naming the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
