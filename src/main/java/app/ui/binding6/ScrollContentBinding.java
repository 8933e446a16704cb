/*
 * Binds a scrollable content layout rooted at a ScrollView and exposes a constraint Barrier, two
 * icons, five labels and two dividers as final fields. bind checks the ten children in declaration
 * order and fails on the first one that is absent, naming it in a NullPointerException. When all
 * ten are present, bind builds the binding through the private constructor.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.ViewIds;

public final class ScrollContentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A ConstraintLayout Barrier helper, which is still looked up like a view and must be present
   * for bind to succeed.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView iconPrimary;

  @NonNull
  public final ImageView iconSecondary;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  /**
   * The dividers are typed as plain View, so their lookups accept any view class.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  private ScrollContentBinding(@NonNull ScrollView rootView, @NonNull Barrier barrier,
      @NonNull ImageView iconPrimary, @NonNull ImageView iconSecondary, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour,
      @NonNull TextView labelFive, @NonNull View dividerTop, @NonNull View dividerBottom) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.iconPrimary = iconPrimary;
    this.iconSecondary = iconSecondary;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollContentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // Every lookup assigns id before searching, so on a break id names exactly the view that
    // failed. For example, if label_three is missing, the barrier, both icons and the first two
    // labels were found, and the message reports label_three.
    missingId: {
      id = ViewIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.icon_primary;
      ImageView iconPrimary = ViewBindings.findChildViewById(rootView, id);
      if (iconPrimary == null) {
        break missingId;
      }

      id = ViewIds.icon_secondary;
      ImageView iconSecondary = ViewBindings.findChildViewById(rootView, id);
      if (iconSecondary == null) {
        break missingId;
      }

      id = ViewIds.label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = ViewIds.label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = ViewIds.label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = ViewIds.label_four;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = ViewIds.label_five;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = ViewIds.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = ViewIds.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // The root must be a ScrollView, and any other root type triggers a ClassCastException here
      // after all children have been found.
      return new ScrollContentBinding((ScrollView) rootView, barrier, iconPrimary, iconSecondary,
          labelOne, labelTwo, labelThree, labelFour, labelFive, dividerTop, dividerBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException, with the resource name appended to a
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
