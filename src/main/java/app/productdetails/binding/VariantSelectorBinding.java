/*
 * Gives typed access to a variant selector row's label and list, both found once from the inflated
 * layout. inflate builds the row, optionally adds it to the parent and passes it to bind; bind
 * fails on the first missing child and requires a LinearLayout root.
 */
package app.productdetails.binding;

import android.view.LayoutInflater;
import app.productdetails.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binding for the variant selector row (variant_selector.xml): the variant type's name and its values. */
public final class VariantSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.variantName, not to an id called title.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView variantList;

  private VariantSelectorBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull RecyclerView variantList) {
    this.rootView = rootView;
    this.title = title;
    this.variantList = variantList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VariantSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the row itself; attaching with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.variant_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VariantSelectorBinding bind(@NonNull View rootView) {
    int id;
    // The name is looked up before the list, so a row missing both reports variantName.
    missingId: {
      id = R.id.variantName;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.variantList;
      RecyclerView variantList = ViewBindings.findChildViewById(rootView, id);
      if (variantList == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a LinearLayout.
      return new VariantSelectorBinding((LinearLayout) rootView, title, variantList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
