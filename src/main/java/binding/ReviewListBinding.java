/*
 * Wraps a list layout rooted at a LinearLayout with a label and a RecyclerView. inflate builds the
 * tree and passes it to bind. bind finds the label, casts the root for container, then finds the
 * RecyclerView, and throws a NullPointerException naming whichever id is missing first.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.bbm.LayoutIds2;
import app.bbm.ViewIds;

public final class ReviewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  /**
   * The root itself, exposed again under this name.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  private ReviewListBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
      @NonNull LinearLayout container, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.label = label;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params; attaching is left to the addView below, which runs only
    // on request.
    View root = inflater.inflate(LayoutIds2.reviewList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewListBinding bind(@NonNull View rootView) {
    int id;
    // If the label is absent, the method breaks here before the cast or the RecyclerView lookup,
    // so only reviewListLabel appears in the message.
    missingId: {
      id = ViewIds.reviewListLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;
      id = ViewIds.reviewListRecycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ReviewListBinding((LinearLayout) rootView, label, container, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
