/*
 * Holds typed references to a Toolbar root and the nine views inside it: containers, back-arrow,
 * checkout and logo images, a SearchView, and title and subtitle texts. Two inflate overloads
 * create the tree from R.layout.search_toolbar, the short one with no parent and no attaching, and
 * both funnel into bind. bind resolves each child by id in a fixed order and gives up at the first
 * absent one, throwing a NullPointerException that names its resource. Only when all nine are
 * found is the root cast to Toolbar and the binding built.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnerix.bbm.R;

/**
 * View binding of search_toolbar.xml, the browse shell's toolbar (SearchToolbarView; the filter
 * panel is shown and hidden by BrowseActivity).
 */
public final class SearchToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Typed as plain View, so any view class with this id satisfies bind; callers get no narrower
   * type.
   */
  @NonNull
  public final View contentContainer;

  @NonNull
  public final View filterPanel;

  @NonNull
  public final ImageView searchToolbarBackArrowImageView;

  @NonNull
  public final ImageView searchToolbarCheckoutImageView;

  @NonNull
  public final View searchToolbarLogoAndBackContainerView;

  @NonNull
  public final ImageView searchToolbarLogoImageView;

  @NonNull
  public final SearchView searchToolbarSearchView;

  @NonNull
  public final TextView searchToolbarSubTitleTextView;

  @NonNull
  public final TextView searchToolbarTitleTextView;

  private SearchToolbarBinding(@NonNull Toolbar rootView, @NonNull View contentContainer,
      @NonNull View filterPanel, @NonNull ImageView searchToolbarBackArrowImageView,
      @NonNull ImageView searchToolbarCheckoutImageView,
      @NonNull View searchToolbarLogoAndBackContainerView,
      @NonNull ImageView searchToolbarLogoImageView, @NonNull SearchView searchToolbarSearchView,
      @NonNull TextView searchToolbarSubTitleTextView,
      @NonNull TextView searchToolbarTitleTextView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.filterPanel = filterPanel;
    this.searchToolbarBackArrowImageView = searchToolbarBackArrowImageView;
    this.searchToolbarCheckoutImageView = searchToolbarCheckoutImageView;
    this.searchToolbarLogoAndBackContainerView = searchToolbarLogoAndBackContainerView;
    this.searchToolbarLogoImageView = searchToolbarLogoImageView;
    this.searchToolbarSearchView = searchToolbarSearchView;
    this.searchToolbarSubTitleTextView = searchToolbarSubTitleTextView;
    this.searchToolbarTitleTextView = searchToolbarTitleTextView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the returned
    // Toolbar is detached and has none until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params; attaching is done separately below so that
    // bind always receives the inflated root itself, not parent.
    View root = inflater.inflate(R.layout.search_toolbar, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow a fixed order from contentContainer to the title text; id always holds the
      // id of the step being tried, so after a break it names the first missing view.
      id = R.id.contentContainer;
      View contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.filterPanel;
      View filterPanel = ViewBindings.findChildViewById(rootView, id);
      if (filterPanel == null) {
        break missingId;
      }

      id = R.id.searchToolbarBackArrowImageView;
      ImageView searchToolbarBackArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbarBackArrowImageView == null) {
        break missingId;
      }

      id = R.id.searchToolbarCheckoutImageView;
      ImageView searchToolbarCheckoutImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbarCheckoutImageView == null) {
        break missingId;
      }

      id = R.id.searchToolbarLogoAndBackContainerView;
      View searchToolbarLogoAndBackContainerView = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbarLogoAndBackContainerView == null) {
        break missingId;
      }

      id = R.id.searchToolbarLogoImageView;
      ImageView searchToolbarLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbarLogoImageView == null) {
        break missingId;
      }

      // findChildViewById returns an unchecked generic type, so a view with this id but of another
      // class throws ClassCastException at this assignment rather than a missing-view error.
      id = R.id.searchToolbarSearchView;
      SearchView searchToolbarSearchView = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbarSearchView == null) {
        break missingId;
      }

      id = R.id.searchToolbarSubTitleTextView;
      TextView searchToolbarSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbarSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.searchToolbarTitleTextView;
      TextView searchToolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbarTitleTextView == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; a root that is not a Toolbar throws
      // ClassCastException here.
      return new SearchToolbarBinding((Toolbar) rootView, contentContainer, filterPanel,
          searchToolbarBackArrowImageView, searchToolbarCheckoutImageView,
          searchToolbarLogoAndBackContainerView, searchToolbarLogoImageView,
          searchToolbarSearchView, searchToolbarSubTitleTextView, searchToolbarTitleTextView);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
