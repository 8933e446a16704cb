// Generated-style view binding for res/layout/fragment_enter_reset_password_email.xml (the password reset
// by code's e-mail step: the e-mail field, the send button and the cancel button).
package bbm.forgottenpassword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.forgottenpassword.R;
import com.velnerix.bbm.app.view.MaterialEditText;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Binds the e-mail step layout: the LinearLayout root, a MaterialEditText and two buttons.
 */
public final class FragmentEnterResetPasswordEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind sets it to the root view itself, so container and getRoot() return
   * the same object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MaterialEditText editor;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  private FragmentEnterResetPasswordEmailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull MaterialEditText editor, @NonNull Button firstButton, @NonNull Button secondButton) {
    this.rootView = rootView;
    this.container = container;
    this.editor = editor;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterResetPasswordEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterResetPasswordEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_enter_reset_password_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Three lookups can fail here (editor, first_button, second_button); the container needs no
   * lookup and cannot be missing.
   */
  @NonNull
  public static FragmentEnterResetPasswordEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting before any lookup means a root that is not a LinearLayout throws
      // ClassCastException at once, before a missing view can be reported.
      LinearLayout container = (LinearLayout) rootView;

      // Every break below is preceded by an assignment to id, so the exception path always reads
      // the ID of the lookup that just failed.
      id = R.id.editor;
      MaterialEditText editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }
      id = R.id.first_button;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }
      id = R.id.second_button;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }
      // rootView is cast again and passed twice, once as the root and once as container.
      return new FragmentEnterResetPasswordEmailBinding((LinearLayout) rootView, container, editor, firstButton, secondButton);
    }
    // Builds the message from the last ID tried, e.g. second_button's full resource name when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
