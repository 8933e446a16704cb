// Generated-style view binding for res/layout/item_home_action.xml.
package bbm.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.browse.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Holds the icon, title and subtitle views of one home action row, whose root must be a
 * LinearLayout.
 */
public final class ItemHomeActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView homeActionIcon;

  @NonNull
  public final TextView homeActionTitle;

  @NonNull
  public final TextView homeActionSubtitle;

  private ItemHomeActionBinding(@NonNull LinearLayout rootView, @NonNull ImageView homeActionIcon, @NonNull TextView homeActionTitle, @NonNull TextView homeActionSubtitle) {
    this.rootView = rootView;
    this.homeActionIcon = homeActionIcon;
    this.homeActionTitle = homeActionTitle;
    this.homeActionSubtitle = homeActionSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no parent LayoutParams to apply to;
    // the three-argument form with a real parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is this layout's LinearLayout and not parent. When
    // attachToParent is true, it is added to parent by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_action_icon;
      ImageView homeActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeActionIcon == null) {
        break missingId;
      }
      id = R.id.home_action_title;
      TextView homeActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeActionTitle == null) {
        break missingId;
      }
      id = R.id.home_action_subtitle;
      TextView homeActionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (homeActionSubtitle == null) {
        break missingId;
      }
      // The root cast runs only after all three children are found. A non-LinearLayout root with
      // every child present fails here with ClassCastException.
      return new ItemHomeActionBinding((LinearLayout) rootView, homeActionIcon, homeActionTitle, homeActionSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
