/*
 * Binds a ConstraintLayout with a button, a RecyclerView and a LinearLayout footer; bind checks
 * the three ids in that order, throws for the first one not found, and otherwise wraps the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import res.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerScreenBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final Button button;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final LinearLayout footer;

  private RecyclerScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout footer) {
    this.rootView = rootView;
    this.button = button;
    this.recyclerView = recyclerView;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerScreenBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = ResourceIds.recyclerScreenButton;
      // The result is cast to the declared type at this assignment, so a view with this id but
      // another class throws ClassCastException.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.recyclerScreenList;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.recyclerScreenFooter;
      // Example: if the button and list are found but the footer is not, id still holds
      // recyclerScreenFooter when the block is left, so the message names the footer.
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      return new RecyclerScreenBinding((ConstraintLayout) rootView, button, recyclerView, footer);
    }
    // getResourceName turns the numeric id into its readable resource name; only the break paths
    // reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
