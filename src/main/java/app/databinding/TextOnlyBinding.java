/*
 * Wraps a layout whose root view is itself a TextView: inflate builds it from
 * ResourceLayouts.textOnly and hands it to bind, which only casts the root and looks up no
 * children.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.ResourceLayouts;

import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding implements ViewBinding {
  @NonNull private final TextView rootView;

  @NonNull public final TextView text;

  private TextOnlyBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached and added by hand, so parent still supplies its layout params;
    // with attachToParent true, parent must not be null.
    View root = inflater.inflate(ResourceLayouts.textOnly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextOnlyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView text = (TextView) rootView;

    // text and the root are the same TextView.
    return new TextOnlyBinding((TextView) rootView, text);
  }
}
