/*
 * Holds typed references to the views of the layout at BasketLayoutIds.eratyCalculator: three
 * leading texts, an EratyCalculatorView, an inner LinearLayout with its own text, and two bottom
 * texts, all under a LinearLayout root. inflate builds the layout and hands the root to bind. bind
 * looks up eight children by ID in a fixed order and builds the binding only when every one is
 * found.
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
import com.velnerix.bbm.app.view.EratyCalculatorView;

public final class EratyCalculatorBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final EratyCalculatorView calculatorView;

  public final LinearLayout innerLayout;

  public final TextView innerText;

  /**
   * This is the same object as the root view and as the value getRoot returns; bind takes it from
   * the root rather than from a lookup.
   */
  public final LinearLayout rootLayout;

  public final TextView bottomFirstText;

  public final TextView bottomSecondText;

  private EratyCalculatorBinding(LinearLayout rootView, TextView firstText,
      TextView secondText, TextView thirdText,
      EratyCalculatorView calculatorView, LinearLayout innerLayout,
      TextView innerText, LinearLayout rootLayout,
      TextView bottomFirstText, TextView bottomSecondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.calculatorView = calculatorView;
    this.innerLayout = innerLayout;
    this.innerText = innerText;
    this.rootLayout = rootLayout;
    this.bottomFirstText = bottomFirstText;
    this.bottomSecondText = bottomSecondText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because that branch is the only one that
   * calls parent.addView.
   */
  public static EratyCalculatorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(BasketLayoutIds.eratyCalculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EratyCalculatorBinding bind(View rootView) {
    int id;
    // Before each lookup the target ID is written to id, so breaking out leaves id on the first
    // absent view and skips the remaining lookups. For instance, if eratyInnerLayout is absent,
    // the message names it, and neither the inner text nor the bottom texts are searched.
    missingId: {
      id = ViewIds.eratyFirstText;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.eratySecondText;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.eratyThirdText;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ViewIds.eratyCalculatorView;
      EratyCalculatorView calculatorView =
          (EratyCalculatorView) ViewBindings.findChildViewById(rootView, id);
      if (calculatorView == null) {
        break missingId;
      }

      id = ViewIds.eratyInnerLayout;
      LinearLayout innerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = ViewIds.eratyInnerText;
      TextView innerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (innerText == null) {
        break missingId;
      }

      // This cast sits between lookups and does not change id. A root that is not a LinearLayout
      // fails here with ClassCastException, before the bottom texts are searched.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = ViewIds.eratyBottomFirstText;
      TextView bottomFirstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomFirstText == null) {
        break missingId;
      }

      id = ViewIds.eratyBottomSecondText;
      TextView bottomSecondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSecondText == null) {
        break missingId;
      }

      return new EratyCalculatorBinding((LinearLayout) rootView, firstText, secondText, thirdText,
          calculatorView, innerLayout, innerText, rootLayout, bottomFirstText, bottomSecondText);
    }
    // Converts the numeric ID left in id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
