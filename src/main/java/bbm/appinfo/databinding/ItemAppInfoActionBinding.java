/*
 * Holds the single text view of one legal-document row. The inflate method builds the row from its
 * layout and passes the root to bind, which finds the text view beneath it or throws, naming the
 * missing ID.
 */
package bbm.appinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnerix.bbm.R;

/**
 * Typed view holder for item_app_info_action: one legal document row.
 */
public final class ItemAppInfoActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionText;

  private ItemAppInfoActionBinding(@NonNull LinearLayout rootView, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppInfoActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the row's own root, which is what bind needs, while
    // parent still supplies the layout parameters. Attaching is done by hand afterwards, so
    // calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_app_info_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppInfoActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the row's root is not a LinearLayout.
      return new ItemAppInfoActionBinding((LinearLayout) rootView, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
