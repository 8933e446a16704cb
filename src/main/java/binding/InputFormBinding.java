/*
 * Binds an input form laid out in a ConstraintLayout: a label TextView plus a material
 * TextInputLayout and TextInputEditText. inflate builds the tree from LayoutIds2.inputForm,
 * attaches it to parent only when asked, and then calls bind. bind finds the edit text, the label
 * and the input layout in that order. A missing one ends bind with a NullPointerException naming
 * its resource id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.bbm.LayoutIds2;
import app.bbm.ViewIds;

public final class InputFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final TextView inputLabel;

  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Same object as the root; bind fills it with the cast rootView rather than with a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  private InputFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText inputEditText, @NonNull TextView inputLabel,
      @NonNull TextInputLayout inputLayout, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.inputEditText = inputEditText;
    this.inputLabel = inputLabel;
    this.inputLayout = inputLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.inputForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.inputFormEditText;
      TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = ViewIds.inputFormLabel;
      TextView inputLabel = ViewBindings.findChildViewById(rootView, id);
      if (inputLabel == null) {
        break missingId;
      }

      // The input layout is checked last, so it is named in the message only when the edit text
      // and the label were both found.
      id = ViewIds.inputFormInputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // children were found.
      return new InputFormBinding((ConstraintLayout) rootView, inputEditText, inputLabel,
          inputLayout, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
