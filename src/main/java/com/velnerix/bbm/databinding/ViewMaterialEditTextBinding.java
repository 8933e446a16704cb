// Generated-style view binding for res/layout/view_material_edit_text.xml (MaterialEditText's
// content: the input layout, its edit text and the error line under it).
package com.velnerix.bbm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velnerix.bbm.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Binds a LinearLayout with a TextInputLayout, a TextInputEditText and a separate TextView for
 * error text. All three are required before a binding is returned.
 */
public final class ViewMaterialEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the Material wrapper around the edit text, kept as its own field so its properties can
   * be set apart from the text field.
   */
  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputEditText viewMaterialEditText;

  /**
   * The error text is a sibling TextView found under its own ID, not the TextInputLayout's
   * built-in error line.
   */
  @NonNull
  public final TextView viewMaterialEditTextError;

  private ViewMaterialEditTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout inputLayout, @NonNull TextInputEditText viewMaterialEditText,
      @NonNull TextView viewMaterialEditTextError) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.viewMaterialEditText = viewMaterialEditText;
    this.viewMaterialEditTextError = viewMaterialEditTextError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMaterialEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMaterialEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params; attachToParent set to true requires it to be
    // non-null because of the addView below.
    View root = inflater.inflate(R.layout.view_material_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMaterialEditTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The input layout is looked up first, and the lookup order decides which ID is reported
      // when more than one is missing.
      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }
      id = R.id.view_material_edit_text;
      // The edit text is searched from the root rather than from inputLayout, so it is found
      // wherever it sits below the root. The generic result is cast to TextInputEditText here, so
      // a plain EditText under this ID throws ClassCastException.
      TextInputEditText viewMaterialEditText = ViewBindings.findChildViewById(rootView, id);
      if (viewMaterialEditText == null) {
        break missingId;
      }
      id = R.id.view_material_edit_text_error;
      TextView viewMaterialEditTextError = ViewBindings.findChildViewById(rootView, id);
      if (viewMaterialEditTextError == null) {
        break missingId;
      }
      // The root is cast to LinearLayout; a different root type throws ClassCastException here.
      return new ViewMaterialEditTextBinding((LinearLayout) rootView, inputLayout,
          viewMaterialEditText, viewMaterialEditTextError);
    }
    // Only the first missing ID in lookup order reaches the message, for example
    // view_material_edit_text when the input layout is present but the edit text is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
