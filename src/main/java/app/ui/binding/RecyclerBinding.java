/*
 * Binds a layout whose LinearLayout root holds a header row and a RecyclerView; inflate builds the
 * tree and calls bind, which wraps the header in a RowItemBinding and finds the list by id, or
 * throws naming the missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.StringIds;
import app.res.ViewIds;


public final class RecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RowItemBinding headerBinding;

  @NonNull
  public final RecyclerView recycler;

  private RecyclerBinding(@NonNull LinearLayout rootView, @NonNull RowItemBinding headerBinding,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added, so the root is returned; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(StringIds.basketMessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its id for the error message.
    int id;
    // Each id is assigned before its lookup, so a break leaves it naming the missing view.
    missingId: {
      id = ViewIds.header;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // Binding the header here means a header missing one of its own children throws from
      // RowItemBinding.bind before the recycler is checked.
      RowItemBinding bindingHeaderBinding = RowItemBinding.bind(headerBinding);

      id = ViewIds.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; another root type throws ClassCastException.
      return new RecyclerBinding((LinearLayout) rootView, bindingHeaderBinding, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
