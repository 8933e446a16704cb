// Generated-style view binding for res/layout/fragment_create_new_password.xml (the password reset by
// code's new-password step: the subtitles and password rules, the e-mail, the new password and its confirmation,
// the buttons).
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
import com.google.android.material.textfield.TextInputEditText;
import com.velnerix.bbm.app.view.MaterialEditText;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Binds the new-password layout: a LinearLayout root holding four text views, an e-mail field, two
 * MaterialEditText fields, a button bar and two buttons, every one of them required by bind.
 */
public final class FragmentCreateNewPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createNewPasswordSecurityUpdateSubtitle;

  @NonNull
  public final TextView createNewPasswordSubtitleTextView;

  @NonNull
  public final TextView passwordValidityBulletTextView;

  @NonNull
  public final TextView passwordLengthBulletTextView;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final MaterialEditText newPasswordEditText;

  @NonNull
  public final MaterialEditText nameInput;

  /**
   * Bound in its own right; submitButton and cancelButton are looked up from the layout root, not
   * through this field.
   */
  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Button cancelButton;

  /**
   * Stores the views exactly as bind found them; being private, bind is the only way to build an
   * instance, and bind passes only non-null views.
   */
  private FragmentCreateNewPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView createNewPasswordSecurityUpdateSubtitle, @NonNull TextView createNewPasswordSubtitleTextView, @NonNull TextView passwordValidityBulletTextView, @NonNull TextView passwordLengthBulletTextView, @NonNull TextInputEditText emailInput, @NonNull MaterialEditText newPasswordEditText, @NonNull MaterialEditText nameInput, @NonNull LinearLayout buttonBar, @NonNull Button submitButton, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.createNewPasswordSecurityUpdateSubtitle = createNewPasswordSecurityUpdateSubtitle;
    this.createNewPasswordSubtitleTextView = createNewPasswordSubtitleTextView;
    this.passwordValidityBulletTextView = passwordValidityBulletTextView;
    this.passwordLengthBulletTextView = passwordLengthBulletTextView;
    this.emailInput = emailInput;
    this.newPasswordEditText = newPasswordEditText;
    this.nameInput = nameInput;
    this.buttonBar = buttonBar;
    this.submitButton = submitButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching.
   */
  @NonNull
  public static FragmentCreateNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's own root, which bind needs;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_create_new_password, parent, false);
    // Attaching by hand dereferences parent, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ten required children in declaration order and stops at the first one missing;
   * later IDs are not looked up once one fails.
   */
  @NonNull
  public static FragmentCreateNewPasswordBinding bind(@NonNull View rootView) {
    int id;
    // break missingId leaves id holding the ID that failed: if the first three text views exist
    // but password_length_bullet_text_view does not, id is R.id.password_length_bullet_text_view
    // when the block ends.
    missingId: {
      id = R.id.create_new_password_security_update_subtitle;
      TextView createNewPasswordSecurityUpdateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (createNewPasswordSecurityUpdateSubtitle == null) {
        break missingId;
      }
      id = R.id.create_new_password_subtitle_text_view;
      TextView createNewPasswordSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (createNewPasswordSubtitleTextView == null) {
        break missingId;
      }
      id = R.id.password_validity_bullet_text_view;
      TextView passwordValidityBulletTextView = ViewBindings.findChildViewById(rootView, id);
      if (passwordValidityBulletTextView == null) {
        break missingId;
      }
      id = R.id.password_length_bullet_text_view;
      TextView passwordLengthBulletTextView = ViewBindings.findChildViewById(rootView, id);
      if (passwordLengthBulletTextView == null) {
        break missingId;
      }
      id = R.id.email_input;
      // ViewBindings.findChildViewById searches below the root and its result is assigned to the
      // declared type, so a view of another class under this ID fails here with ClassCastException
      // rather than reaching the missing-ID path.
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }
      id = R.id.new_password_edit_text;
      MaterialEditText newPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEditText == null) {
        break missingId;
      }
      id = R.id.name_input;
      MaterialEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }
      id = R.id.button_bar;
      LinearLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }
      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      // Reached only after all ten lookups succeed; the root cast requires the layout's top view
      // to be a LinearLayout.
      return new FragmentCreateNewPasswordBinding((LinearLayout) rootView, createNewPasswordSecurityUpdateSubtitle, createNewPasswordSubtitleTextView, passwordValidityBulletTextView, passwordLengthBulletTextView, emailInput, newPasswordEditText, nameInput, buttonBar, submitButton, cancelButton);
    }
    // getResourceName turns the failing ID into its full resource name for the message; it can
    // itself throw Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
