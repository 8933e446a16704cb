/*
 * Typed access to the wish-list summary screen: a LinearLayout root holding the edit button, an
 * error banner and the RecyclerView of lists. ValteTorFragment creates it through bind and reads
 * these three fields; inflate is the other entry point and builds fragment_wish_list_summary
 * first. bind searches for the three ids in order and throws NullPointerException naming the first
 * one that is absent.
 */
package bbm.wishlists.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.browse.view.ErrorBannerView;
import bbm.wishlists.R;
import java.lang.NullPointerException;
import java.lang.Override;

public final class FragmentWishListSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button editButton;

  @NonNull
  public final ErrorBannerView errorBanner;

  @NonNull
  public final RecyclerView wishListsRecyclerView;

  private FragmentWishListSummaryBinding(@NonNull LinearLayout rootView, @NonNull Button editButton,
      @NonNull ErrorBannerView errorBanner, @NonNull RecyclerView wishListsRecyclerView) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.errorBanner = errorBanner;
    this.wishListsRecyclerView = wishListsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWishListSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWishListSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params of the parent's
    // type. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_wish_list_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWishListSummaryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so when a view is missing the break exits with that id for the
    // error message, and the later ids go unchecked.
    missingId: {
      id = R.id.editButton;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.errorBanner;
      ErrorBannerView errorBanner = ViewBindings.findChildViewById(rootView, id);
      if (errorBanner == null) {
        break missingId;
      }

      id = R.id.wishListsRecyclerView;
      RecyclerView wishListsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (wishListsRecyclerView == null) {
        break missingId;
      }

      // Because the root is cast, a root that isn't a LinearLayout throws ClassCastException.
      return new FragmentWishListSummaryBinding((LinearLayout) rootView, editButton, errorBanner,
          wishListsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
