/*
 * View binding for a ConstraintLayout form with a button, text views, an icon, an edit field and a
 * TextInputLayout. inflate builds the root from LayoutRes.layoutId and hands it to bind. bind
 * looks up each required child by id and either returns a binding that holds them all or throws,
 * naming the first id it could not find. Callers read the public fields directly, and getRoot
 * returns the inflated root.
 */
package app.view.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.Ids;
import app.res.ids.LayoutRes;

import com.google.android.material.textfield.TextInputLayout;

public final class FormLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  /**
   * Same object as the root view: bind casts the root instead of looking this up by id.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final AppCompatTextView labelView;

  @NonNull
  public final TextInputLayout inputLayout;

  private FormLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button,
      @NonNull ConstraintLayout layout, @NonNull AppCompatTextView titleView,
      @NonNull AppCompatTextView subtitleView, @NonNull AppCompatImageView iconView,
      @NonNull AppCompatEditText inputField, @NonNull AppCompatTextView labelView,
      @NonNull TextInputLayout inputLayout) {
    this.rootView = rootView;
    this.button = button;
    this.layout = layout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.inputField = inputField;
    this.labelView = labelView;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false, so that adding to the parent happens below only
    // on request. The parent is still passed so that layout parameters can be built from it.
    View root = inflater.inflate(LayoutRes.layoutId, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that was missing,
    // and the code after the block turns that id into the error message.
    missingId: {
      id = Ids.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root is cast without a check, so bind requires a ConstraintLayout root. This cast runs
      // only after the button lookup has succeeded.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = Ids.titleView;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = Ids.subtitleView;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = Ids.iconView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = Ids.inputField;
      AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = Ids.labelView;
      AppCompatTextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = Ids.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      return new FormLayoutBinding((ConstraintLayout) rootView, button, layout, titleView,
          subtitleView, iconView, inputField, labelView, inputLayout);
    }
    // For example, if every view except labelView is found, id equals Ids.labelView here and the
    // message reports that resource's name; later ids such as inputLayout are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
