// Generated-style view binding for res/layout/fragment_product_search.xml.
package bbm.browse.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.browse.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Holds the views of the product search layout, whose root must be a LinearLayout. There is no
 * inflate method, so a caller inflates that layout and passes its root to bind.
 */
public final class FragmentProductSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included clear-search button, built from the view found under the
   * clearSearchButton id.
   */
  @NonNull
  public final ViewClearSearchButtonBinding clearSearchButton;

  @NonNull
  public final View dividerRecent;

  @NonNull
  public final View dividerSuggestions;

  @NonNull
  public final RecyclerView recentSearchesRecyclerView;

  @NonNull
  public final RecyclerView searchSuggestRecyclerView;

  @NonNull
  public final TextView titleTextView;

  private FragmentProductSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ViewClearSearchButtonBinding clearSearchButton, @NonNull View dividerRecent,
      @NonNull View dividerSuggestions, @NonNull RecyclerView recentSearchesRecyclerView,
      @NonNull RecyclerView searchSuggestRecyclerView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.clearSearchButton = clearSearchButton;
    this.dividerRecent = dividerRecent;
    this.dividerSuggestions = dividerSuggestions;
    this.recentSearchesRecyclerView = recentSearchesRecyclerView;
    this.searchSuggestRecyclerView = searchSuggestRecyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each required child in field order inside the labelled block. id is set before every
   * lookup, so after a break it still holds the id that was missing, and the error names it.
   * ViewBindings.findChildViewById searches the root's children and their descendants, not the
   * root itself.
   */
  @NonNull
  public static FragmentProductSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clearSearchButton;
      View clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }
      // The nested binding is bound to the included view's root, so its own label lookup runs
      // inside that subtree only.
      ViewClearSearchButtonBinding binding_clearSearchButton = ViewClearSearchButtonBinding.bind(clearSearchButton);
      id = R.id.dividerRecent;
      View dividerRecent = ViewBindings.findChildViewById(rootView, id);
      if (dividerRecent == null) {
        break missingId;
      }
      id = R.id.dividerSuggestions;
      View dividerSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (dividerSuggestions == null) {
        break missingId;
      }
      id = R.id.recentSearchesRecyclerView;
      RecyclerView recentSearchesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchesRecyclerView == null) {
        break missingId;
      }
      id = R.id.searchSuggestRecyclerView;
      RecyclerView searchSuggestRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchSuggestRecyclerView == null) {
        break missingId;
      }
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the passed root is not a LinearLayout, even when
      // every child was found.
      return new FragmentProductSearchBinding((LinearLayout) rootView, binding_clearSearchButton,
          dividerRecent, dividerSuggestions, recentSearchesRecyclerView, searchSuggestRecyclerView,
          titleTextView);
    }
    // getResourceName gives the full package:type/entry form of the missing id for the message,
    // for example a name ending in id/dividerRecent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
