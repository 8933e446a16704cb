/*
 * View binding for an option list row in a ConstraintLayout: an included ratings block, a Flow
 * helper, primary, secondary and status texts, a CheckBox, a RoundelView and a Barrier. inflate
 * builds LayoutIds2.optionListItem and passes the root to bind. bind first resolves the include
 * and wraps it in a RatingsBinding, then the remaining children in order, and the first absent
 * view ends the bind with a NullPointerException naming it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.bbm.LayoutIds2;
import app.bbm.ViewIds;

import com.velnerix.bbm.app.view.RoundelView;

public final class OptionListItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Binding for the included ratings block, built from the view found under ViewIds.ratings.
   */
  public final RatingsBinding includedBinding;

  public final Flow flow;

  public final TextView primaryText;

  public final TextView secondaryText;

  public final CheckBox checkBox;

  public final TextView statusText;

  public final RoundelView roundel;

  public final Barrier barrier;

  private OptionListItemBinding(ConstraintLayout rootView,
      RatingsBinding includedBinding, Flow flow,
      TextView primaryText, TextView secondaryText, CheckBox checkBox,
      TextView statusText, RoundelView roundel, Barrier barrier) {
    this.rootView = rootView;
    this.includedBinding = includedBinding;
    this.flow = flow;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.checkBox = checkBox;
    this.statusText = statusText;
    this.roundel = roundel;
    this.barrier = barrier;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static OptionListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.optionListItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with the ratings include absent, the very first break leaves id at ViewIds.ratings
   * and none of the later views are looked up.
   */
  public static OptionListItemBinding bind(View rootView) {
    // id holds the view being looked up, so a failure names the missing one.
    int id;
    missingId: {
      id = ViewIds.ratings;
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // Only the include's own root is checked here; what its contents must hold is up to
      // RatingsBinding.bind, which runs before flow and the later views are checked.
      RatingsBinding binding_includedBinding = RatingsBinding.bind(includedBinding);

      id = ViewIds.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = ViewIds.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ViewIds.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = ViewIds.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.roundel;
      RoundelView roundel = ViewBindings.findChildViewById(rootView, id);
      if (roundel == null) {
        break missingId;
      }

      // The barrier comes from ViewIds.optionBarrier, not an id named after the field.
      id = ViewIds.optionBarrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens here, after all eight lookups, so a root of another
      // class fails with ClassCastException.
      return new OptionListItemBinding((ConstraintLayout) rootView, binding_includedBinding, flow,
          primaryText, secondaryText, checkBox, statusText, roundel, barrier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
