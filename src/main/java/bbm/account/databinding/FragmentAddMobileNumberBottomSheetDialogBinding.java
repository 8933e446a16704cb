// Generated-style view binding for res/layout/fragment_add_mobile_number_bottom_sheet_dialog.xml.
package bbm.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.account.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Binds the fragment_add_mobile_number_bottom_sheet_dialog layout, which has a LinearLayout root
 * and six required children.
 */
public final class FragmentAddMobileNumberBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The text field and its TextInputLayout are separate required lookups. The field is typed as
   * the Material TextInputEditText, so a plain EditText under this id fails the cast.
   */
  @NonNull
  public final TextInputEditText addMobileNumberTextEditText;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView titleText;

  private FragmentAddMobileNumberBottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText addMobileNumberTextEditText, @NonNull Button cancelButton, @NonNull ImageView iconView, @NonNull TextInputLayout inputLayout, @NonNull Button submitButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addMobileNumberTextEditText = addMobileNumberTextEditText;
    this.cancelButton = cancelButton;
    this.iconView = iconView;
    this.inputLayout = inputLayout;
    this.submitButton = submitButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This one-argument form inflates with no parent, so the root gets no layout params from a
   * container and is never attached; the caller must add it.
   */
  @NonNull
  public static FragmentAddMobileNumberBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and then adds the root by hand when attachToParent is true. With a
   * null parent, that add throws NullPointerException.
   */
  @NonNull
  public static FragmentAddMobileNumberBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_mobile_number_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in alphabetical order of their ids: addMobileNumberTextEditText,
   * cancelButton, iconView, inputLayout, submitButton, titleText. The first null stops the search,
   * so a layout missing both cancelButton and titleText reports cancelButton.
   */
  @NonNull
  public static FragmentAddMobileNumberBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addMobileNumberTextEditText;
      TextInputEditText addMobileNumberTextEditText = ViewBindings.findChildViewById(rootView, id);
      if (addMobileNumberTextEditText == null) {
        break missingId;
      }
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }
      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // rootView must be a LinearLayout; a different root type throws ClassCastException here even
      // when every child was found.
      return new FragmentAddMobileNumberBottomSheetDialogBinding((LinearLayout) rootView, addMobileNumberTextEditText, cancelButton, iconView, inputLayout, submitButton, titleText);
    }
    // id still holds the failing lookup's id, which getResourceName turns into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
