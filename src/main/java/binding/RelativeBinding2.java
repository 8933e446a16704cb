/*
 * Wraps a RelativeLayout root with no named children; bind only rejects null and casts.
 */
package binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RelativeBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private RelativeBinding2(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeBinding2 bind(@NonNull View rootView) {
    // Needed because casting null does not throw, so a null root would otherwise be stored as the
    // non-null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RelativeBinding2((RelativeLayout) rootView);
  }
}
