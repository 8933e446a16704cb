/*
 * Holds typed references to the nine child views of the search screen layout plus its LinearLayout
 * root, all looked up once so callers need no further searches by ID. The one-argument inflate
 * builds the tree with no parent. The three-argument form can add the root to a given parent, and
 * bind wraps a tree that already exists. bind either fills every field or throws a
 * NullPointerException naming the first absent view, so no field of a returned binding is null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import bbm.browse.view.ErrorBannerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.velnerix.bbm.placesearch.widget.ActiveSearchBarView;

import viewresources.Layouts;
import viewresources.ViewIds;

public final class SearchActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ErrorBannerView errorBanner;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final LinearLayout searchBarLayout;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ActiveSearchBarView searchBarView;

  @NonNull
  public final Toolbar toolbar;

  private SearchActivityBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ErrorBannerView errorBanner, @NonNull TextView subtitleView,
      @NonNull LinearLayout searchBarLayout, @NonNull TextView cancelButton,
      @NonNull FrameLayout container, @NonNull RecyclerView recyclerView,
      @NonNull ActiveSearchBarView searchBarView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.errorBanner = errorBanner;
    this.subtitleView = subtitleView;
    this.searchBarLayout = searchBarLayout;
    this.cancelButton = cancelButton;
    this.container = container;
    this.recyclerView = recyclerView;
    this.searchBarView = searchBarView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching turned off, so the returned root is detached and
    // the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root instead of the parent,
    // and the LinearLayout cast in bind holds. attachToParent set to true with a null parent fails
    // at addView.
    View root = inflater.inflate(Layouts.searchActivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and ends in the exception below.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, and id always tracks the current one.
      // Example: if appBar and errorBanner are found but subtitleView is not, the break leaves id
      // at ViewIds.subtitleView, and the message ends with that resource's name.
      id = ViewIds.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ViewIds.errorBanner;
      ErrorBannerView errorBanner = (ErrorBannerView) ViewBindings.findChildViewById(rootView, id);
      if (errorBanner == null) {
        break missingId;
      }

      id = ViewIds.subtitleView;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.searchBarLayout;
      LinearLayout searchBarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }

      id = ViewIds.cancelButton;
      TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ViewIds.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.searchBarView;
      ActiveSearchBarView searchBarView = (ActiveSearchBarView) ViewBindings.findChildViewById(rootView, id);
      if (searchBarView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root must itself be a LinearLayout or this
      // cast fails.
      return new SearchActivityBinding((LinearLayout) rootView, appBar, errorBanner, subtitleView,
          searchBarLayout, cancelButton, container, recyclerView, searchBarView, toolbar);
    }
    // getResourceName gives the package-qualified name of the missing ID, so the message points at
    // the view in the layout. An ID with no resource entry would throw Resources.NotFoundException
    // here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
