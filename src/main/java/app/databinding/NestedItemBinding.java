/*
 * Composes two child bindings under one LinearLayout root: the header view is wrapped by
 * TwoTextLinearBinding and the body view by ThumbnailItemBinding. bind finds each of these
 * included views by id and binds it straight away, so the header's binding is built before the
 * body id is even tried. inflate creates the nestedItem layout and hands its root to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ResourceIds;
import resources.ResourceLayouts;

public final class NestedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the view found under the header id, which is passed to TwoTextLinearBinding.bind as
   * its root.
   */
  @NonNull
  public final TwoTextLinearBinding header;

  @NonNull
  public final ThumbnailItemBinding body;

  private NestedItemBinding(@NonNull LinearLayout rootView, @NonNull TwoTextLinearBinding header,
      @NonNull ThumbnailItemBinding body) {
    this.rootView = rootView;
    this.header = header;
    this.body = body;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NestedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so a null parent is accepted only when
    // attachToParent is false.
    View root = inflater.inflate(ResourceLayouts.nestedItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NestedItemBinding bind(@NonNull View rootView) {
    // On a missing child, leaves the block with its id for the error below.
    int id;
    missingId: {
      id = ResourceIds.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before the body lookup, so this binding is created even when body then turns out to
      // be missing and the method throws.
      TwoTextLinearBinding binding_header = TwoTextLinearBinding.bind(header);

      id = ResourceIds.body;
      View body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }
      // body becomes the root of ThumbnailItemBinding, which casts it to LinearLayout and requires
      // its four children below it.
      ThumbnailItemBinding binding_body = ThumbnailItemBinding.bind(body);

      // The outer root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new NestedItemBinding((LinearLayout) rootView, binding_header, binding_body);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
