/*
 * Wraps a RelativeLayout root that holds one required Button. bind finds the button by ID, throws
 * a NullPointerException naming the ID when it is absent, and otherwise keeps the root and the
 * button for callers.
 */
package browse.layouts;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import browseres.BrowseIds;

public final class ButtonRowBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button actionButton;

  private ButtonRowBinding(@NonNull RelativeLayout rootView, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonRowBinding bind(@NonNull View rootView) {
    Button actionButton = (Button) ViewBindings.findChildViewById(rootView, BrowseIds.actionButton);
    if (actionButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(BrowseIds.actionButton)));
    }
    // The root is cast only after the button is found, so a root of another type that does contain
    // the button fails here with ClassCastException.
    return new ButtonRowBinding((RelativeLayout) rootView, actionButton);
  }
}
