/*
 * Binds a RelativeLayout row to its text field and the TextInputLayout around it. bind casts the
 * root, then looks up the edit text and the layout by ID in that order, throwing a
 * NullPointerException that names the first one not found. container and the private root both
 * refer to the root view itself.
 */
package browse.layouts;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import browseres.BrowseIds;

public final class FieldRowBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout container;

  public final TextInputLayout inputLayout;

  public final AppCompatEditText inputText;

  /**
   * The edit text comes before its layout here, the reverse of the field order, so bind must keep
   * to this parameter order.
   */
  private FieldRowBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull AppCompatEditText inputText, @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.container = container;
    this.inputText = inputText;
    this.inputLayout = inputLayout;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldRowBinding bind(@NonNull View rootView) {
    // A root of another type throws ClassCastException here, before either ID is checked.
    RelativeLayout container = (RelativeLayout) rootView;
    int id;
    missingId: {
      AppCompatEditText inputText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, BrowseIds.fieldRowText);

      if (inputText == null) {
        id = BrowseIds.fieldRowText;
        break missingId;
      }

      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, BrowseIds.fieldRowLayout);

      if (inputLayout == null) {
        id = BrowseIds.fieldRowLayout;
        break missingId;
      }

      return new FieldRowBinding(container, container, inputText, inputLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
