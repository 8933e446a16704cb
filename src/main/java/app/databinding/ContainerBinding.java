/*
 * Binds a FrameLayout made of a nested button-and-label header and a RecyclerView; the header is
 * bound through ButtonLabelBinding, so its own required children are checked as well.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import res.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContainerBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final ButtonLabelBinding header;

  @NonNull public final RecyclerView recyclerView;

  private ContainerBinding(@NonNull FrameLayout rootView, @NonNull ButtonLabelBinding header,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = ResourceIds.containerHeader;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // If the header lacks its button or label, ButtonLabelBinding.bind throws with that inner id
      // before the list is looked up; it also needs headerView to be a LinearLayout.
      ButtonLabelBinding header = ButtonLabelBinding.bind(headerView);

      id = ResourceIds.containerList;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, so a root of the wrong type is caught only after every
      // child was found.
      return new ContainerBinding((FrameLayout) rootView, header, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
