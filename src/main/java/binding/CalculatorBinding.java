/*
 * View binding for a calculator screen held in a ConstraintLayout: bind looks up two
 * CalculatorEditText inputs, the operator icon, the result label, four labels and a delete icon
 * under a given root, and returns a binding that exposes them as final fields. There is no inflate
 * here, so callers inflate the layout themselves and pass its root to bind. Lookups run in a fixed
 * order and stop at the first absent view, which is reported by resource name.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.bbm.ViewIds;

import com.velnerix.bbm.app.view.calculator.CalculatorEditText;

public final class CalculatorBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CalculatorEditText firstInput;

  public final CalculatorEditText secondInput;

  public final ImageView operatorIcon;

  public final TextView resultLabel;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  public final ImageView ivDelete;

  private CalculatorBinding(ConstraintLayout rootView,
      CalculatorEditText firstInput, CalculatorEditText secondInput,
      ImageView operatorIcon, TextView resultLabel, TextView labelOne,
      TextView labelTwo, TextView labelThree, TextView labelFour, ImageView ivDelete) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.operatorIcon = operatorIcon;
    this.resultLabel = resultLabel;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.ivDelete = ivDelete;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes an already inflated root; ViewBindings.findChildViewById searches only the root's
   * descendants, not the root itself. Example: if firstInput and secondInput are found but
   * operatorIcon is not, id still holds ViewIds.operatorIcon when the break runs, and the
   * exception names that view.
   */
  public static CalculatorBinding bind(View rootView) {
    // id holds the view being looked up, so a failure names the missing one.
    int id;
    // The labeled block ends in a return, so the code after it runs only when a break leaves it
    // early.
    missingId: {
      id = ViewIds.firstInput;
      CalculatorEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ViewIds.secondInput;
      CalculatorEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ViewIds.operatorIcon;
      ImageView operatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (operatorIcon == null) {
        break missingId;
      }

      id = ViewIds.resultLabel;
      TextView resultLabel = ViewBindings.findChildViewById(rootView, id);
      if (resultLabel == null) {
        break missingId;
      }

      id = ViewIds.labelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = ViewIds.labelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = ViewIds.labelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = ViewIds.labelFour;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = ViewIds.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout fails with ClassCastException instead of the missing-view error.
      return new CalculatorBinding((ConstraintLayout) rootView, firstInput, secondInput,
          operatorIcon, resultLabel, labelOne, labelTwo, labelThree, labelFour, ivDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
