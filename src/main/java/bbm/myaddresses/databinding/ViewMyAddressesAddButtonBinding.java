// Generated-style view binding.
package bbm.myaddresses.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.myaddresses.R;

/**
 * Binding whose root is a single Button, with no child views to look up.
 */
public final class ViewMyAddressesAddButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private ViewMyAddressesAddButtonBinding(Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  /**
   * Only casts; a view that is not a Button throws ClassCastException, and since nothing is looked
   * up there is no missing-ID path.
   */
  @NonNull
  public static ViewMyAddressesAddButtonBinding bind(@NonNull View rootView) {
    return new ViewMyAddressesAddButtonBinding((Button) rootView);
  }
}
