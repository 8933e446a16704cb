// Generated-style view binding for res/layout/item_facets.xml.
package bbm.filtering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.filtering.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Binds one item layout: a LinearLayout root, an icon container and two text views, all of them
 * required by bind.
 */
public final class ItemFacetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout iconContainer;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView selectedFacets;

  private ItemFacetsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout iconContainer,
      @NonNull TextView subtitleText, @NonNull TextView selectedFacets) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.subtitleText = subtitleText;
    this.selectedFacets = selectedFacets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root's layout params are not generated
   * from any container.
   */
  @NonNull
  public static ItemFacetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFacetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params from
    // parent without adding the view, so the returned view is the item's own LinearLayout rather
    // than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_facets, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFacetsBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup leaves id at the failing ID and exits the block; reaching the constructor
    // means all three child views were found.
    missingId: {
      id = R.id.iconContainer;
      LinearLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }
      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.selectedFacets;
      TextView selectedFacets = ViewBindings.findChildViewById(rootView, id);
      if (selectedFacets == null) {
        break missingId;
      }
      return new ItemFacetsBinding((LinearLayout) rootView, iconContainer, subtitleText,
          selectedFacets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
