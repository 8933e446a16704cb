/*
 * Has the same shape as the field row binding but uses the input-row IDs. bind treats the root as
 * a RelativeLayout, finds the AppCompatEditText and then its TextInputLayout, and builds the
 * instance with the root serving as both rootView and container. A missing child ends the lookup
 * with a NullPointerException naming that ID.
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

public final class InputRowBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout container;

  public final TextInputLayout inputLayout;

  public final AppCompatEditText inputText;

  private InputRowBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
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
  public static InputRowBinding bind(@NonNull View rootView) {
    // Casting first means a wrong root type surfaces as ClassCastException, not as the
    // missing-view message.
    RelativeLayout container = (RelativeLayout) rootView;
    int id;
    missingId: {
      AppCompatEditText inputText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, BrowseIds.inputRowText);

      if (inputText == null) {
        id = BrowseIds.inputRowText;
        break missingId;
      }

      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, BrowseIds.inputRowLayout);

      if (inputLayout == null) {
        id = BrowseIds.inputRowLayout;
        break missingId;
      }

      // The argument order must match the constructor: root, container, text, then layout.
      return new InputRowBinding(container, container, inputText, inputLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
