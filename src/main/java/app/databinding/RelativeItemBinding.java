/*
 * Binds the relativeItem layout, whose root is a RelativeLayout, to a divider view and two
 * AppCompatTextView children. inflate creates the layout, attaches it to the parent when asked and
 * calls bind. bind finds the divider, the title and the subtitle in that order, and throws with
 * the resource name of the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ResourceIds;
import resources.ResourceLayouts;

public final class RelativeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so any view type under the divider id is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * Typed as AppCompatTextView, so the assignment in bind throws ClassCastException if the view
   * under titleText is not one.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  private RelativeItemBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(ResourceLayouts.relativeItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeItemBinding bind(@NonNull View rootView) {
    // On a missing child, leaves the block with its id for the error below.
    int id;
    missingId: {
      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new RelativeItemBinding((RelativeLayout) rootView, divider, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
