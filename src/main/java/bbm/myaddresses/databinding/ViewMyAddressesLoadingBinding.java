// Generated-style view binding.
package bbm.myaddresses.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.myaddresses.R;

/**
 * Binding for a lone FrameLayout; it exposes only that root and binds no children.
 */
public final class ViewMyAddressesLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ViewMyAddressesLoadingBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Wraps the given view after casting it to FrameLayout; any other view type throws
   * ClassCastException, and nothing is searched for.
   */
  @NonNull
  public static ViewMyAddressesLoadingBinding bind(@NonNull View rootView) {
    return new ViewMyAddressesLoadingBinding((FrameLayout) rootView);
  }
}
