/*
 * Binds a place search layout whose root is a CoordinatorLayout and exposes nine required child
 * views as final fields. bind resolves the children in a fixed order, from container through
 * recycler_view, and stops at the first one that is missing. On success, the private constructor
 * sets each field once. On failure, bind throws a NullPointerException carrying the missing view's
 * resource name.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velnerix.bbm.app.view.LoaderImageView;
import com.velnerix.bbm.placesearch.widget.InactiveSearchBarView;

import res.ViewIds;

public final class PlaceSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout container;

  /**
   * Typed as a plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FrameLayout searchFrame;

  @NonNull
  public final LoaderImageView loaderImage;

  /**
   * A custom search bar widget. The lookup's generic result is inferred as this type, so a view of
   * another class under search_bar fails with a ClassCastException when it is assigned.
   */
  @NonNull
  public final InactiveSearchBarView searchBar;

  @NonNull
  public final RecyclerView recyclerView;

  private PlaceSearchBinding(@NonNull CoordinatorLayout rootView, @NonNull RelativeLayout container,
      @NonNull View divider, @NonNull FrameLayout contentFrame, @NonNull TextView titleText,
      @NonNull FloatingActionButton fab, @NonNull FrameLayout searchFrame,
      @NonNull LoaderImageView loaderImage, @NonNull InactiveSearchBarView searchBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
    this.fab = fab;
    this.searchFrame = searchFrame;
    this.loaderImage = loaderImage;
    this.searchBar = searchBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // The labeled block lets each null check jump straight to the error path below, and id always
    // holds the id of the lookup that failed. For example, if titleText is missing, the four
    // earlier lookups have succeeded and the message reports the titleText resource.
    missingId: {
      id = ViewIds.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = ViewIds.search_frame;
      FrameLayout searchFrame = ViewBindings.findChildViewById(rootView, id);
      if (searchFrame == null) {
        break missingId;
      }

      id = ViewIds.loader_img;
      LoaderImageView loaderImage = ViewBindings.findChildViewById(rootView, id);
      if (loaderImage == null) {
        break missingId;
      }

      id = ViewIds.search_bar;
      InactiveSearchBarView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views, and the cast requires the root to be a
      // CoordinatorLayout.
      return new PlaceSearchBinding((CoordinatorLayout) rootView, container, divider, contentFrame,
          titleText, fab, searchFrame, loaderImage, searchBar, recyclerView);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
