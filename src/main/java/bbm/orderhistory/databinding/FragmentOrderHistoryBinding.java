/*
 * Builds a typed binding over an order-history layout whose root is a FrameLayout, holding a
 * RecyclerView and a header wrapped in ButtonLabelBinding. inflate creates the tree and calls
 * bind; bind finds R.id.header, binds it through ButtonLabelBinding.bind, then finds
 * R.id.recyclerView. Either lookup returning null ends in a NullPointerException naming the
 * missing ID.
 */
package bbm.orderhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.ButtonLabelBinding;
import com.velnerix.bbm.R;

/**
 * View binding of layout/fragment_order_history: the online orders list and its block with a button.
 */
public final class FragmentOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a view; it is built from the view found under R.id.header.
   */
  @NonNull
  public final ButtonLabelBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentOrderHistoryBinding(@NonNull FrameLayout rootView, @NonNull ButtonLabelBinding header, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound before the list lookup, so any exception from ButtonLabelBinding.bind
      // surfaces before the list is checked.
      ButtonLabelBinding binding_header = ButtonLabelBinding.bind(header);
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so this layout's top view must be one or a
      // ClassCastException follows.
      return new FragmentOrderHistoryBinding((FrameLayout) rootView, binding_header, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
