// Generated-style view binding for res/layout/fragment_enter_reset_password_code.xml (the password
// reset's code step: where the code went, the code field, the check button, the new-code button and
// the way back to sign in).
package databinding;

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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Binding with a LinearLayout root and seven fields: the content layout, a message text, the text
 * input layout with its edit text, and three buttons. titleText is bound as a Button, so the view
 * with that id must be a Button or a subclass.
 */
public final class FragmentEnterResetPasswordCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputEditText enterCodeTextInputEditText;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button titleText;

  @NonNull
  public final Button okButton;

  private FragmentEnterResetPasswordCodeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull TextView messageText, @NonNull TextInputLayout inputLayout, @NonNull TextInputEditText enterCodeTextInputEditText, @NonNull Button cancelButton, @NonNull Button titleText, @NonNull Button okButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
    this.inputLayout = inputLayout;
    this.enterCodeTextInputEditText = enterCodeTextInputEditText;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterResetPasswordCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterResetPasswordCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens through addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_enter_reset_password_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterResetPasswordCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contentLayout is the root itself, taken by cast rather than a lookup. findChildViewById
      // only searches below the root, so it could not return the root; contentLayout and rootView
      // are therefore the same object.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.input_layout;
      // The input layout and its edit text are looked up separately from the root. The edit text
      // is found wherever it sits under the root, whether inside the input layout or not.
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }
      id = R.id.enter_code_text_input_edit_text;
      TextInputEditText enterCodeTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeTextInputEditText == null) {
        break missingId;
      }
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.title_text;
      // findChildViewById does not check the declared type Button. A view of another type under
      // this id fails with ClassCastException on this assignment.
      Button titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }
      // Reached only when all six lookups succeed. The root is cast again for the rootView field.
      return new FragmentEnterResetPasswordCodeBinding((LinearLayout) rootView, contentLayout, messageText, inputLayout, enterCodeTextInputEditText, cancelButton, titleText, okButton);
    }
    // For example, a layout lacking only ok_button gives "Missing required view with ID:
    // <package>:id/ok_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
