/*
 * Binds three TextViews under a LinearLayout root. inflate builds the layout from
 * BasketLayoutIds.linearThreeText and passes its root to bind. bind looks the texts up by ID in
 * first, second, third order and constructs the binding only when all three exist.
 */
package app.basket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import basketres.BasketLayoutIds;
import basketres.ViewIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LinearThreeTextBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  private LinearThreeTextBinding(LinearLayout rootView, TextView firstText,
      TextView secondText, TextView thirdText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LinearThreeTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters and is added to only when attachToParent is true, so it
    // may be null when that flag is false.
    View root = inflater.inflate(BasketLayoutIds.linearThreeText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LinearThreeTextBinding bind(View rootView) {
    int id;
    // Each lookup first stores its ID in id, so the break leaves id naming the first missing text.
    // With the second text absent, for example, the message names ViewIds.threeTextSecondText and
    // the third text is never searched.
    missingId: {
      id = ViewIds.threeTextFirstText;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.threeTextSecondText;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.threeTextThirdText;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      return new LinearThreeTextBinding((LinearLayout) rootView, firstText, secondText, thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
