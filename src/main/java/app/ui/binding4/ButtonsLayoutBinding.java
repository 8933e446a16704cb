/*
 * View binding for a LinearLayout that holds a button, a RecyclerView and two text views. bind()
 * looks up each child by id beneath the given root. It either returns a binding holding all four
 * children or throws with the resource name of the first id it could not find.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;


/**
 * getRoot() returns the root passed to bind. The other fields are the views found beneath it.
 */
public final class ButtonsLayoutBinding implements ViewBinding {
  private final LinearLayout root;

  public final Button button;

  public final RecyclerView recyclerView;

  public final TextView subtitleView;

  public final TextView titleView;

  private ButtonsLayoutBinding(LinearLayout root, Button button, RecyclerView recyclerView,
      TextView subtitleView, TextView titleView) {
    this.root = root;
    this.button = button;
    this.recyclerView = recyclerView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Lookups run in a fixed order: button, recyclerView, subtitleView, titleView. The method stops
   * at the first null, so the error names the earliest missing view even when several are absent.
   * The root is cast to LinearLayout only after every lookup succeeds, so a root of another type
   * fails with ClassCastException at that point.
   */
  public static ButtonsLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ButtonsLayoutBinding((LinearLayout) rootView, button, recyclerView, subtitleView,
          titleView);
    }
    // This line is reached only through a break, with id still holding the id that failed.
    // getResourceName turns that id into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
