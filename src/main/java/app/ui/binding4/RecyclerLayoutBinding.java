/*
 * View binding for a LinearLayout that must contain a RecyclerView. bind() finds that one child by
 * id and wraps it together with the root, or throws naming the missing id.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;


public final class RecyclerLayoutBinding implements ViewBinding {
  private final LinearLayout root;

  public final RecyclerView recyclerView;

  private RecyclerLayoutBinding(LinearLayout root, RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With a single lookup, the labeled block only separates the success path from the error path.
   * The cast to LinearLayout happens after the RecyclerView is found.
   */
  public static RecyclerLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new RecyclerLayoutBinding((LinearLayout) rootView, recyclerView);
    }
    // Builds the error message from the resource name of the RecyclerView id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
