package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnerix.bbm.R;

/**
 * Typed view holder for item_channel_checkbox (a channel as a check box).
 */
public final class CheckBoxChannelBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final CheckBox checkBox;

  private CheckBoxChannelBinding(FrameLayout rootView,
      CheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CheckBoxChannelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_channel_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CheckBoxChannelBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      return new CheckBoxChannelBinding((FrameLayout) rootView, checkBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
