// Generated-style view binding for res/layout/fragment_data_preferences.xml.
package bbm.personaldetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.personaldetails.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Holds the data preferences screen's root, button and switch. Instances come only from bind,
 * through the private constructor, so every field is set and non-null.
 */
public final class FragmentDataPreferencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final SwitchCompat toggleSwitch;

  private FragmentDataPreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionButton, @NonNull SwitchCompat toggleSwitch) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.toggleSwitch = toggleSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters and never attaches the view. If
    // attachToParent is true and parent is null, addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_data_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataPreferencesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view. For example, with no actionButton the switch is never looked for, and the message
    // names actionButton.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.toggleSwitch;
      SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }
      // The root itself is cast, so a layout whose top element is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentDataPreferencesBinding((LinearLayout) rootView, actionButton, toggleSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
