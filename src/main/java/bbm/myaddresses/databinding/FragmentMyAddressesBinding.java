// Generated-style view binding.
package bbm.myaddresses.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.browse.view.ErrorBannerView;
import bbm.myaddresses.R;

/**
 * Binds the addresses screen: a LinearLayout root holding a message banner, a list, an empty-state
 * frame and two views wrapped in their own binding classes.
 */
public final class FragmentMyAddressesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ErrorBannerView messageBanner;

  @NonNull
  public final RecyclerView myAddressesRecyclerView;

  @NonNull
  public final FrameLayout myAddressesEmptyView;

  /**
   * Wraps the view found under R.id.loadingBinding; its own root is that view, cast to
   * FrameLayout.
   */
  @NonNull
  public final ViewMyAddressesLoadingBinding loadingBinding;

  @NonNull
  public final ViewMyAddressesAddButtonBinding addButtonBinding;

  private FragmentMyAddressesBinding(LinearLayout rootView, ErrorBannerView messageBanner, RecyclerView myAddressesRecyclerView, FrameLayout myAddressesEmptyView, ViewMyAddressesLoadingBinding loadingBinding, ViewMyAddressesAddButtonBinding addButtonBinding) {
    this.rootView = rootView;
    this.messageBanner = messageBanner;
    this.myAddressesRecyclerView = myAddressesRecyclerView;
    this.myAddressesEmptyView = myAddressesEmptyView;
    this.loadingBinding = loadingBinding;
    this.addButtonBinding = addButtonBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up five required IDs in order: the banner, the list, the empty view, then the loading
   * and add-button views, each of the last two handed to its own bind.
   */
  @NonNull
  public static FragmentMyAddressesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.messageBanner;
      ErrorBannerView messageBanner = ViewBindings.findChildViewById(rootView, id);
      if (messageBanner == null) {
        break missingId;
      }
      id = R.id.myAddressesRecyclerView;
      RecyclerView myAddressesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myAddressesRecyclerView == null) {
        break missingId;
      }
      id = R.id.myAddressesEmptyView;
      FrameLayout myAddressesEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (myAddressesEmptyView == null) {
        break missingId;
      }
      id = R.id.loadingBinding;
      // Fetched as a plain View because ViewMyAddressesLoadingBinding.bind does the typing; that
      // bind only casts and has no missing-ID path of its own.
      View loadingBindingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingBindingView == null) {
        break missingId;
      }
      ViewMyAddressesLoadingBinding loadingBinding = ViewMyAddressesLoadingBinding.bind(loadingBindingView);
      // id moves on only after the loading binding is built, so a missing add-button view is
      // reported under R.id.addButtonBinding.
      id = R.id.addButtonBinding;
      View addButtonBindingView = ViewBindings.findChildViewById(rootView, id);
      if (addButtonBindingView == null) {
        break missingId;
      }
      // The add-button view must be a Button, since this nested bind casts it directly.
      ViewMyAddressesAddButtonBinding addButtonBinding = ViewMyAddressesAddButtonBinding.bind(addButtonBindingView);
      return new FragmentMyAddressesBinding((LinearLayout) rootView, messageBanner, myAddressesRecyclerView, myAddressesEmptyView, loadingBinding, addButtonBinding);
    }
    // Reached with id set to the first of the five IDs whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
