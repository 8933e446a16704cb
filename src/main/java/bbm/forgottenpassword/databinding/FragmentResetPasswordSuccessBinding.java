// Generated-style view binding for res/layout/fragment_reset_password_success.xml (the password reset's
// success screen: its title and the button that leaves it).
package bbm.forgottenpassword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.forgottenpassword.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Binds the success layout: a LinearLayout root with one title text view and one button, both
 * required.
 */
public final class FragmentResetPasswordSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button actionButton;

  private FragmentResetPasswordSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root and can go
    // straight to bind.
    View root = inflater.inflate(R.layout.fragment_reset_password_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds title_text, then action_button; the binding is built only if both exist, otherwise a
   * NullPointerException names the first ID not found.
   */
  @NonNull
  public static FragmentResetPasswordSuccessBinding bind(@NonNull View rootView) {
    int id;
    // break missingId skips the return and falls through to the throw with id still holding the ID
    // just tried, e.g. R.id.action_button when only the button is missing.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      // Fails with ClassCastException if the layout's top view is not a LinearLayout.
      return new FragmentResetPasswordSuccessBinding((LinearLayout) rootView, titleText, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
