/*
 * Binds a RelativeLayout row that holds an AppCompatSpinner and two TextViews, a label and a
 * value. bind treats the root as the container and finds the spinner, then the label, then the
 * value view. It builds the instance when all three exist and otherwise throws a
 * NullPointerException naming the first one absent.
 */
package browse.layouts;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import browseres.BrowseIds;

public final class SpinnerRowBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView; bind passes the root for both.
   */
  public final RelativeLayout spinnerContainer;

  public final TextView labelView;

  public final AppCompatSpinner spinner;

  public final TextView valueView;

  private SpinnerRowBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout spinnerContainer,
      @NonNull AppCompatSpinner spinner, @NonNull TextView labelView, @NonNull TextView valueView) {
    this.rootView = rootView;
    this.spinnerContainer = spinnerContainer;
    this.spinner = spinner;
    this.labelView = labelView;
    this.valueView = valueView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerRowBinding bind(@NonNull View rootView) {
    // A root that is not a RelativeLayout fails here with ClassCastException, before any lookup.
    RelativeLayout spinnerContainer = (RelativeLayout) rootView;
    int id;
    missingId: {
      AppCompatSpinner spinner = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, BrowseIds.spinner);

      if (spinner == null) {
        id = BrowseIds.spinner;
        break missingId;
      }

      // The label and value views share the TextView type, so only the constructor order (spinner,
      // label, value) keeps them apart; swapping them would still compile.
      TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, BrowseIds.label_view);

      if (labelView == null) {
        id = BrowseIds.label_view;
        break missingId;
      }

      TextView valueView = (TextView) ViewBindings.findChildViewById(rootView, BrowseIds.value_view);

      if (valueView == null) {
        id = BrowseIds.value_view;
        break missingId;
      }

      return new SpinnerRowBinding(spinnerContainer, spinnerContainer, spinner, labelView, valueView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
