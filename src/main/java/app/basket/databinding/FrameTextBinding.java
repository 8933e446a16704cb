/*
 * Exposes the single TextView inside a FrameLayout root. inflate builds the layout from
 * BasketLayoutIds.frameText and passes the root to bind. bind finds the text by
 * ViewIds.frameTextView and throws a NullPointerException naming that ID if it is absent.
 */
package app.basket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import basketres.BasketLayoutIds;
import basketres.ViewIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FrameTextBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView textView;

  private FrameTextBinding(FrameLayout rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FrameTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added to parent only when attachToParent is true,
    // so parent may be null otherwise.
    View root = inflater.inflate(BasketLayoutIds.frameText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FrameTextBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.frameTextView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast runs only after the text has been found.
      return new FrameTextBinding((FrameLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
