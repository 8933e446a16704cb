/*
 * View binding for a checkable row laid out in a ConstraintLayout: three text lines, a CheckBox, a
 * value and a unit text, and a ConstraintLayout Group. inflate creates the row from
 * LayoutIds2.checkableRow and hands its root to bind, which resolves the children in a fixed order
 * and fails on the first absent one.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.bbm.LayoutIds2;
import app.bbm.ViewIds;

public final class CheckableRowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView detailText;

  public final CheckBox checkBox;

  public final TextView valueText;

  public final TextView unitText;

  public final Group group;

  private CheckableRowBinding(ConstraintLayout rootView, TextView titleText,
      TextView subtitleText, TextView detailText, CheckBox checkBox,
      TextView valueText, TextView unitText, Group group) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.checkBox = checkBox;
    this.valueText = valueText;
    this.unitText = unitText;
    this.group = group;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is passed to the inflater with attach set to false so the root gets layout params
   * generated for that parent, and it is then added by hand if asked. With attachToParent true the
   * parent must not be null, or addView throws NullPointerException.
   */
  public static CheckableRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.checkableRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Field names differ from the ids they come from: titleText is read from ViewIds.primaryText,
   * subtitleText from ViewIds.secondaryText and group from ViewIds.rowGroup.
   */
  public static CheckableRowBinding bind(View rootView) {
    // id holds the view being looked up, so a failure names the missing one.
    int id;
    missingId: {
      id = ViewIds.primaryText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.secondaryText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ViewIds.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.unitText;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = ViewIds.rowGroup;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes every lookup and fails here with
      // ClassCastException.
      return new CheckableRowBinding((ConstraintLayout) rootView, titleText, subtitleText,
          detailText, checkBox, valueText, unitText, group);
    }
    // getResourceName throws Resources.NotFoundException instead if the id has no name in the
    // app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
