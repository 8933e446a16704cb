// Generated-style view binding for res/layout/fragment_personal_details.xml.
package bbm.personaldetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.browse.view.SuccessBannerView;
import bbm.personaldetails.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Ties the personal details screen's frame root to its list, its success banner and the footer,
 * which is kept as its own binding rather than as a plain view.
 */
public final class FragmentPersonalDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPersonalDetailsBinding footerBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SuccessBannerView successBanner;

  private FragmentPersonalDetailsBinding(@NonNull FrameLayout rootView, @NonNull ViewPersonalDetailsBinding footerBinding, @NonNull RecyclerView recyclerView, @NonNull SuccessBannerView successBanner) {
    this.rootView = rootView;
    this.footerBinding = footerBinding;
    this.recyclerView = recyclerView;
    this.successBanner = successBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment, so no parent turns the root's layout
   * attributes into layout parameters.
   */
  @NonNull
  public static FragmentPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_personal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The footer is first found as a plain view. ViewPersonalDetailsBinding.bind then checks its
      // own eleven views and throws, naming the one missing, before the list or the banner here is
      // looked up.
      id = R.id.personalDetailsFooter;
      View footerBindingView = ViewBindings.findChildViewById(rootView, id);
      if (footerBindingView == null) {
        break missingId;
      }
      ViewPersonalDetailsBinding footerBinding = ViewPersonalDetailsBinding.bind(footerBindingView);
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.successBanner;
      SuccessBannerView successBanner = ViewBindings.findChildViewById(rootView, id);
      if (successBanner == null) {
        break missingId;
      }
      // Reached only when all three lookups succeeded. The cast requires the layout's top element
      // to be a FrameLayout.
      return new FragmentPersonalDetailsBinding((FrameLayout) rootView, footerBinding, recyclerView, successBanner);
    }
    // id still holds the last id tried, so getResourceName gives a readable name, for example one
    // ending in id/successBanner when the banner is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
