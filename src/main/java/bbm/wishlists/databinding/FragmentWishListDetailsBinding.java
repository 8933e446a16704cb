// Generated-style view binding.
package bbm.wishlists.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.browse.view.AddToBasketBannerView;
import bbm.browse.view.ErrorBannerView;
import bbm.wishlists.R;

/**
 * Typed references to the wish-list details screen's views under a LinearLayout root, including
 * two nested bindings for the empty state and the summary block. Instances come only from bind,
 * applied to a view the caller has already inflated.
 */
public final class FragmentWishListDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ErrorBannerView errorBanner;

  @NonNull
  public final AddToBasketBannerView addToBasketBanner;

  @NonNull
  public final RecyclerView wishListProductsRecyclerView;

  /**
   * Bound from the emptyState child itself, so the lookups for its title, message and button stay
   * within that subtree.
   */
  @NonNull
  public final WishListEmptyStateBinding emptyState;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout addAllToBasketContainer;

  @NonNull
  public final WishListSummaryBlockBinding summaryBlock;

  private FragmentWishListDetailsBinding(LinearLayout rootView, ErrorBannerView errorBanner, AddToBasketBannerView addToBasketBanner, RecyclerView wishListProductsRecyclerView, WishListEmptyStateBinding emptyState, LinearLayout footerLayout, LinearLayout addAllToBasketContainer, WishListSummaryBlockBinding summaryBlock) {
    this.rootView = rootView;
    this.errorBanner = errorBanner;
    this.addToBasketBanner = addToBasketBanner;
    this.wishListProductsRecyclerView = wishListProductsRecyclerView;
    this.emptyState = emptyState;
    this.footerLayout = footerLayout;
    this.addAllToBasketContainer = addAllToBasketContainer;
    this.summaryBlock = summaryBlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWishListDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id in id before searching. A break therefore leaves the block holding
    // the id of the first view not found, and the lines after the block turn that id into a
    // resource name for the exception. Views after the missing one are never searched.
    int id;
    missingId: {
      id = R.id.errorBanner;
      ErrorBannerView errorBanner = ViewBindings.findChildViewById(rootView, id);
      if (errorBanner == null) {
        break missingId;
      }
      id = R.id.addToBasketBanner;
      AddToBasketBannerView addToBasketBanner = ViewBindings.findChildViewById(rootView, id);
      if (addToBasketBanner == null) {
        break missingId;
      }
      id = R.id.wishListProductsRecyclerView;
      RecyclerView wishListProductsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (wishListProductsRecyclerView == null) {
        break missingId;
      }
      id = R.id.emptyState;
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }
      // If the nested bind fails, it throws its own NullPointerException naming the nested child,
      // for example actionButton, rather than emptyState.
      WishListEmptyStateBinding emptyState = WishListEmptyStateBinding.bind(emptyStateView);
      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      id = R.id.addAllToBasketContainer;
      LinearLayout addAllToBasketContainer = ViewBindings.findChildViewById(rootView, id);
      if (addAllToBasketContainer == null) {
        break missingId;
      }
      id = R.id.summaryBlock;
      View summaryBlockView = ViewBindings.findChildViewById(rootView, id);
      if (summaryBlockView == null) {
        break missingId;
      }
      WishListSummaryBlockBinding summaryBlock = WishListSummaryBlockBinding.bind(summaryBlockView);
      // The root is cast here, so bind also needs a LinearLayout root and throws
      // ClassCastException otherwise.
      return new FragmentWishListDetailsBinding((LinearLayout) rootView, errorBanner, addToBasketBanner, wishListProductsRecyclerView, emptyState, footerLayout, addAllToBasketContainer, summaryBlock);
    }
    // For example, with both banners present but no wishListProductsRecyclerView child, id still
    // holds that list's id here, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
