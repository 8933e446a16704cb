// Generated-style view binding for res/layout/fragment_submit_new_password.xml (the e-mailed-link
// reset's new-password step: e-mail, new password, save button, progress).
package passwordbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.forgottenpassword.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Holds the new-password layout's views, found by id. It is built only through inflate or bind,
 * which throw rather than return a binding with a missing view.
 */
public final class FragmentSubmitNewPasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText submitPasswordNew;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final View photoFrame;

  private FragmentSubmitNewPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull EditText nameInput, @NonNull EditText submitPasswordNew, @NonNull Button saveButton,
      @NonNull View photoFrame) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.submitPasswordNew = submitPasswordNew;
    this.saveButton = saveButton;
    this.photoFrame = photoFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmitNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root's layout params still come from parent when there is
    // one; attaching, when asked, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_submit_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmitNewPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. When a view is missing, the break leaves id holding that first
    // absent view, which then names it in the exception.
    missingId: {
      id = R.id.name_input;
      // findChildViewById searches the root's descendants for the id and returns null when none
      // matches.
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }
      id = R.id.submit_password_new;
      EditText submitPasswordNew = ViewBindings.findChildViewById(rootView, id);
      if (submitPasswordNew == null) {
        break missingId;
      }
      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }
      id = R.id.photo_frame;
      View photoFrame = ViewBindings.findChildViewById(rootView, id);
      if (photoFrame == null) {
        break missingId;
      }
      // The cast needs the layout's root to be a FrameLayout; any other root throws
      // ClassCastException here.
      return new FragmentSubmitNewPasswordBinding((FrameLayout) rootView, nameInput,
          submitPasswordNew, saveButton, photoFrame);
    }
    // getResourceName turns the id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
