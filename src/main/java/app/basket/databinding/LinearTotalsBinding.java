/*
 * Binds a LinearLayout root that holds two TextViews. There is no inflate method, so the caller
 * inflates the layout and passes its root to bind. bind requires both texts and throws a
 * NullPointerException naming the first missing ID.
 */
package app.basket.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import basketres.ViewIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LinearTotalsBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * This is the same object as the root view, obtained by casting the root.
   */
  public final LinearLayout contentLayout;

  public final TextView firstText;

  public final TextView secondText;

  private LinearTotalsBinding(LinearLayout rootView,
      LinearLayout contentLayout, TextView firstText,
      TextView secondText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LinearTotalsBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout throws ClassCastException
      // before either text is searched.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = ViewIds.linearTotalsFirstText;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.linearTotalsSecondText;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new LinearTotalsBinding((LinearLayout) rootView, contentLayout, firstText, secondText);
    }
    // This is the resource name of the ID left in id by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
