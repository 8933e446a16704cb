/*
 * Binds a layout whose root is itself a TextView; inflate builds it from BasketLayoutIds.text, and
 * bind wraps the root with no child lookups.
 */
package app.basket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import basketres.BasketLayoutIds;
import androidx.viewbinding.ViewBinding;

public final class TextBinding implements ViewBinding {
  private final TextView rootView;

  /**
   * This is the same object as the root view returned by getRoot.
   */
  public final TextView textView;

  private TextBinding(TextView rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static TextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(BasketLayoutIds.text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TextBinding bind(View rootView) {
    // The explicit null check rejects a missing root; a root that is not a TextView fails at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;
    return new TextBinding((TextView) rootView, textView);
  }
}
