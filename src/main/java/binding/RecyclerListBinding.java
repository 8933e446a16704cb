/*
 * Binds a LinearLayout that holds a RecyclerView, title text, a LoaderImageView and a
 * ViewSwitcher. inflate builds the tree from the recyclerList layout, optionally adds it to
 * parent, and hands it to bind. bind resolves the four children by id and throws with the name of
 * the first one missing. The returned binding exposes the children as public fields, with getRoot
 * giving back the LinearLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnerix.bbm.app.view.LoaderImageView;

import resources.Layouts;
import app.bbm.ViewIds;

public final class RecyclerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoaderImageView loaderImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  /**
   * The constructor is private and receives views already resolved by bind, so no field is ever
   * null.
   */
  private RecyclerListBinding(@NonNull LinearLayout rootView, @NonNull LoaderImageView loaderImage,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText,
      @NonNull ViewSwitcher viewSwitcher) {
    this.rootView = rootView;
    this.loaderImage = loaderImage;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.viewSwitcher = viewSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the root parent-specific layout params.
    // Attachment happens below only when requested, so the returned binding always wraps the new
    // root rather than parent.
    View root = inflater.inflate(Layouts.recyclerList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is resolved first, then title, loader and switcher. A layout missing several of
      // them reports the earliest in this order.
      id = ViewIds.listRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.listTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.listLoaderImage;
      LoaderImageView loaderImage = ViewBindings.findChildViewById(rootView, id);
      if (loaderImage == null) {
        break missingId;
      }

      // The ViewSwitcher is required like the rest; dropping it from the layout makes every bind
      // call throw.
      id = ViewIds.listViewSwitcher;
      ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewSwitcher == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once all four children are present.
      return new RecyclerListBinding((LinearLayout) rootView, loaderImage, recyclerView, titleText,
          viewSwitcher);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
