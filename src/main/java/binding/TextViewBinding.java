/*
 * Creates or wraps a layout made of a single AppCompatTextView. inflate builds it from
 * LayoutIds2.textView, adds it to parent on request, and calls bind. bind rejects null and casts
 * the root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.bbm.LayoutIds2;

public final class TextViewBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Same object as the root, exposed under a second name; no lookup fills it.
   */
  @NonNull
  public final AppCompatTextView textView;

  private TextViewBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true and a null parent, the addView call below throws a
    // NullPointerException.
    View root = inflater.inflate(LayoutIds2.textView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView textView = (AppCompatTextView) rootView;
    return new TextViewBinding((AppCompatTextView) rootView, textView);
  }
}
