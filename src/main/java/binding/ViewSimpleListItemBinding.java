/*
 * Gives typed access to a row of R.layout.view_simple_list_item. inflate creates the row, and bind
 * finds the leading image, trailing image and title among the root's children. The root is stored
 * twice, as rootView for getRoot and as listItemRoot, both the same LinearLayout object. bind
 * throws naming the first id it cannot find, so the layout must keep all three ids.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnerix.bbm.R;

/**
 * Binds the view_simple_list_item layout (SimpleListItemView's row). listItemRoot is the
 * LinearLayout root itself.
 */
public final class ViewSimpleListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leadingImage;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout listItemRoot;

  @NonNull
  public final ImageView trailingImage;

  @NonNull
  public final TextView viewSimpleListItemTitle;

  private ViewSimpleListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView leadingImage, @NonNull LinearLayout listItemRoot,
      @NonNull ImageView trailingImage, @NonNull TextView viewSimpleListItemTitle) {
    this.rootView = rootView;
    this.leadingImage = leadingImage;
    this.listItemRoot = listItemRoot;
    this.trailingImage = trailingImage;
    this.viewSimpleListItemTitle = viewSimpleListItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimpleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_simple_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimpleListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.leadingImage;
      ImageView leadingImage = ViewBindings.findChildViewById(rootView, id);
      if (leadingImage == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself is cast. A root that is not a LinearLayout
      // throws ClassCastException here, before the trailing image is searched.
      LinearLayout listItemRoot = (LinearLayout) rootView;

      id = R.id.trailingImage;
      ImageView trailingImage = ViewBindings.findChildViewById(rootView, id);
      if (trailingImage == null) {
        break missingId;
      }

      id = R.id.viewSimpleListItemTitle;
      TextView viewSimpleListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewSimpleListItemTitle == null) {
        break missingId;
      }

      return new ViewSimpleListItemBinding((LinearLayout) rootView, leadingImage, listItemRoot,
          trailingImage, viewSimpleListItemTitle);
    }
    // id still holds the id of the lookup that returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
