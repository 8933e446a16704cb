/*
 * Gives typed access to two TextViews inside a ConstraintLayout root. inflate creates the layout
 * from BasketLayoutIds.constraint, optionally adds it to the parent and passes it to bind. bind
 * requires both texts and throws a NullPointerException naming the first absent ID.
 */
package app.basket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import basketres.BasketLayoutIds;
import basketres.ViewIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ConstraintBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView firstText;

  public final TextView secondText;

  private ConstraintBinding(ConstraintLayout rootView, TextView firstText,
      TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ConstraintBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView separately keeps a single attachment path, so
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(BasketLayoutIds.constraint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConstraintBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so on break it holds the ID of the missing text; if firstText
    // is absent, secondText is never searched.
    missingId: {
      id = ViewIds.constraintFirstText;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.constraintSecondText;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both texts are found.
      return new ConstraintBinding((ConstraintLayout) rootView, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
