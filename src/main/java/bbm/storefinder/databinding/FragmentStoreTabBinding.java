// Generated-style view binding for res/layout/fragment_store_tab.xml.
package bbm.storefinder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.storefinder.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Holds the store tab's LinearLayout root and its two TextViews, found under the divider_bottom
 * and divider_top ids.
 */
public final class FragmentStoreTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dividerBottom;

  @NonNull
  public final TextView dividerTop;

  private FragmentStoreTabBinding(@NonNull LinearLayout rootView, @NonNull TextView dividerBottom,
      @NonNull TextView dividerTop) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. Callers that know the container should pass it,
    // so the root's layout parameters are built from it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view. Attachment is left to the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_store_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The bottom divider is looked up before the top one, so a layout missing both reports
      // divider_bottom.
      id = R.id.divider_bottom;
      TextView dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }
      id = R.id.divider_top;
      TextView dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }
      // The root cast fails with ClassCastException if the layout's top element is not a
      // LinearLayout.
      return new FragmentStoreTabBinding((LinearLayout) rootView, dividerBottom, dividerTop);
    }
    // id names the lookup that failed, and getResourceName gives its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
