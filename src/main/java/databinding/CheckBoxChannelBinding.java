// Generated-style view binding for res/layout/item_check_box_channel.xml (a marketing channel row with a check box).
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnerix.bbm.marketing.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Binding for a row whose root is a LinearLayout holding one CheckBox. Its R class comes from the
 * marketing module's package.
 */
public final class CheckBoxChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  private CheckBoxChannelBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes produce no layout params and the
    // row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckBoxChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_check_box_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckBoxChannelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so leaving the labelled block with break leaves id naming the
    // view that was not found.
    missingId: {
      id = R.id.check_box;
      // findChildViewById searches the views below the root, not the root itself. A root that is
      // not a ViewGroup yields null and so leads to the exception.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      return new CheckBoxChannelBinding((LinearLayout) rootView, checkBox);
    }
    // The full name, for example "<package>:id/check_box", becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
