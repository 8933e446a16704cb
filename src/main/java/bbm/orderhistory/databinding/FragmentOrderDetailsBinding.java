/*
 * Turns an inflated order-details layout into typed references to its list and its button, failing
 * fast if either is absent. The inflate methods create the view tree and pass it to bind, which
 * looks up R.id.recyclerView, then R.id.button, and builds the binding only when both are found. A
 * missing view makes bind throw NullPointerException carrying that view's resource name.
 */
package bbm.orderhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnerix.bbm.R;

/**
 * View binding of layout/fragment_order_details: an order's rows and its payment button.
 */
public final class FragmentOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button button;

  private FragmentOrderDetailsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull Button button) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, the one bind expects;
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.fragment_order_details, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The layout's top view must be a LinearLayout for this cast to succeed.
      return new FragmentOrderDetailsBinding((LinearLayout) rootView, recyclerView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
