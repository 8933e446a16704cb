/*
 * Binds a LinearLayout-rooted row that holds a CheckableLinearLayout, a title, two text inputs and
 * a hint text. inflate creates the layout and hands it to bind. bind finds each child by id in
 * order, stops at the first missing one and throws NullPointerException with that id's resource
 * name.
 */
package app.review.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import bbm.review.widget.CheckableLinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import review.ReviewFormIds;
import review.ReviewLayouts;

public final class CheckableReviewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CheckableLinearLayout checkableRow;

  public final TextView titleText;

  public final LinearLayout detailsLayout;

  public final EditText nameInput;

  public final TextView hintText;

  public final EditText noteInput;

  private CheckableReviewBinding(LinearLayout rootView, CheckableLinearLayout checkableRow,
      TextView titleText, LinearLayout detailsLayout, EditText nameInput, TextView hintText,
      EditText noteInput) {
    this.rootView = rootView;
    this.checkableRow = checkableRow;
    this.titleText = titleText;
    this.detailsLayout = detailsLayout;
    this.nameInput = nameInput;
    this.hintText = hintText;
    this.noteInput = noteInput;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so parent supplies only layout params, then adds the view
   * itself when attachToParent is true. In that case parent must be non-null or addView fails.
   */
  public static CheckableReviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(ReviewLayouts.checkableReviewLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CheckableReviewBinding bind(View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out with id still set to the searched id, so the
    // single throw below names it.
    missingId: {
      View view;
      id = ReviewFormIds.checkableRow;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      CheckableLinearLayout checkableRow = (CheckableLinearLayout) view;

      id = ReviewFormIds.titleText;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      TextView titleText = (TextView) view;

      // detailsLayout is the root itself, not a child. This cast sits between lookups, so a root
      // that is not a LinearLayout throws ClassCastException only after checkableRow and titleText
      // are found.
      LinearLayout detailsLayout = (LinearLayout) rootView;

      id = ReviewFormIds.nameInput;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      EditText nameInput = (EditText) view;

      id = ReviewFormIds.hintText;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      TextView hintText = (TextView) view;

      id = ReviewFormIds.noteInput;
      view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }
      EditText noteInput = (EditText) view;

      // Reached only when all four lookups succeed; each child cast above fails with
      // ClassCastException if a view with the right id has another class.
      return new CheckableReviewBinding((LinearLayout) rootView, checkableRow,
          titleText, detailsLayout, nameInput, hintText, noteInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
