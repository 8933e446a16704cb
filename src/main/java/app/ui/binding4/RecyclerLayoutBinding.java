package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.res2.ViewIds;

import b1.a_2;
import b1.b_2;

public final class RecyclerLayoutBinding implements a_2 {
  private final LinearLayout root;

  public final RecyclerView recyclerView;

  private RecyclerLayoutBinding(LinearLayout root, RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout a() {
    return root;
  }

  /**
   * rootView must be a LinearLayout; any other type fails the cast with a ClassCastException.
   */
  public static RecyclerLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.recyclerView;
      RecyclerView recyclerView = b_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new RecyclerLayoutBinding((LinearLayout) rootView, recyclerView);
    }
    // This is reached only through a break, so id still holds the id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
